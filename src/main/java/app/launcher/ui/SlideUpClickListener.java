/*
 * Shows the activity's panel, then animates its selectorLayout to translationY over 300 ms. The
 * end listener is built with mode 0, so the animation's end triggers no action.
 */
package app.launcher.ui;

import android.view.View;

import com.welrovan.ios.VWActivity;

public final class SlideUpClickListener implements View.OnClickListener {
    public final VWActivity activity;
    public final float translationY;

    public SlideUpClickListener(VWActivity activity, float translationY) {
        this.activity = activity;
        this.translationY = translationY;
    }

    @Override
    public void onClick(View v) {
        activity.panel.setVisibility(View.VISIBLE);
        activity.selectorLayout.animate()
                .translationY(translationY)
                .setDuration(300L)
                .setListener(new FinishAnimationListener(0, this));
    }
}
