/*
 * Serves as both a reward listener and a span sizer around one owner, whose type depends on the
 * role. onRewardEarned walks two owner links: its owner's owner is another AdLoadHandler, whose
 * owner is a RewardedAdLoader, and that loader's launcher supplies the log tag.
 */
package callbacks;

import android.util.Log;

import app.launcher.ui.AdLoadHandler;
import app.launcher.ui.RewardedAdLoader;

import ads.RewardListener;

import grid.SpanSizer;

/**
 * The reward listener of an ad that a mode 0 AdLoadHandler loaded (owner: that handler), and the
 * span source that PageAdapter hands SpannedGridLayoutManager (owner: the adapter).
 */
public final class OwnerCallback implements RewardListener, SpanSizer {
    public final Object owner;

    public OwnerCallback(Object owner) {
        this.owner = owner;
    }

    /** Nothing tells what a reward gives, so it is logged. */
    @Override
    public void onRewardEarned() {
        AdLoadHandler first = (AdLoadHandler) ((AdLoadHandler) owner).owner;
        Log.d(((RewardedAdLoader) first.owner).launcher.touchLabel, "Reward earned");
    }
}
