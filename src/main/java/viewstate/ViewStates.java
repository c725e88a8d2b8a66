/*
 * Maps getVisibility to the codes and checks alpha only for VISIBLE: INVISIBLE gives 4, GONE gives
 * 3, and VISIBLE at alpha 0.5 gives 2.
 */
package viewstate;

import android.view.View;

/** A view's state as an operation names it: 2 visible, 3 gone, 4 invisible (1 is removed). */
public final class ViewStates {
    /** A visible view at alpha 0 counts as invisible. */
    public static int of(View view) {
        int visibility = view.getVisibility();
        if (visibility == View.VISIBLE) {
            return view.getAlpha() == 0f ? 4 : 2;
        }
        return visibility == View.GONE ? 3 : 4;
    }
}
