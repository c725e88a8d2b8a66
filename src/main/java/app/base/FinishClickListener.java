/*
 * One class serves several click roles by switching on kind inside onClick.
 */
package app.base;

import android.app.Activity;
import android.view.View;

/**
 * A click listener chosen by kind. Kind 5 closes the owner activity (the preview's cancel); other
 * kinds do nothing.
 */
public final class FinishClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public FinishClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // When kind is 5, owner must be an Activity, or the cast throws ClassCastException at
        // click time; a kind with no case does nothing.
        switch (kind) {
            case 5:
                ((Activity) owner).finish();
                break;
        }
    }
}
