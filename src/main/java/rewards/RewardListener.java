/*
 * Keeps the RewardedAdLoader that built it and, when a reward is earned, only logs a debug line
 * under the tag of that loader's launcher, touchLabel.
 */
package rewards;

import android.util.Log;

import app.launcher.ui.RewardedAdLoader;

/**
 * The reward listener of an ad that a mode 0 RewardedAdLoader loaded.
 */
public final class RewardListener implements ads.RewardListener {
    public final RewardedAdLoader loader;

    public RewardListener(RewardedAdLoader loader) {
        this.loader = loader;
    }

    /** Nothing tells what a reward gives, so it is logged. */
    @Override
    public void onRewardEarned() {
        Log.d(loader.launcher.touchLabel, "Reward earned");
    }
}
