/*
 * Animator listener that acts only at animation end: mode 0 does nothing, while any other mode
 * casts the stored object to VWActivity, hides its panel and finishes it. Start, cancel and repeat
 * callbacks are empty.
 */
package app.launcher.ui;

import android.animation.Animator;
import android.view.View;

import com.welrovan.ios.VWActivity;

public final class FinishAnimationListener implements Animator.AnimatorListener {
    public final int mode;
    public final Object activity;

    public FinishAnimationListener(int mode, Object o) {
        this.mode = mode;
        this.activity = o;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 0: {
                break;
            }

            // For any non-zero mode the stored object must be a VWActivity; mode 0 never reads it.
            default: {
                VWActivity vwActivity = (VWActivity) activity;
                vwActivity.panel.setVisibility(View.GONE);
                vwActivity.finish();
                break;
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
