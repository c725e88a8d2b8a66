// Stand-in for androidx.coordinatorlayout's CoordinatorLayout: a plain FrameLayout that callers
// recognise as the preferred host of a snackbar.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
