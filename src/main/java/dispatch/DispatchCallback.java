/*
 * Logs a debug line when a reward is earned, tagged with the touchLabel of the launcher reached
 * through target.
 */
package dispatch;

import android.util.Log;

import app.launcher.ui.AdLoadHandler;
import app.launcher.ui.RewardedAdLoader;

import ads.RewardListener;

/**
 * Kind 26: the reward listener of an ad that a mode 1 AdLoadHandler (target) loaded.
 */
public final class DispatchCallback implements RewardListener {
    public final int kind;
    public final Object target;

    public DispatchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Nothing tells what a reward gives, so it is logged. */
    @Override
    public void onRewardEarned() {
        // target must be an AdLoadHandler whose owner is a RewardedAdLoader, or a
        // ClassCastException is thrown; kind is not read here.
        Log.d(((RewardedAdLoader) ((AdLoadHandler) target).owner).launcher.touchLabel, "Reward earned");
    }
}
