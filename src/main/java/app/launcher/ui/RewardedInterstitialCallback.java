/*
 * h stores the loaded object, cast to mq, in WActivity.rewardedAd and g sets it to null, so the
 * field holds an ad only after a successful load; unlike InterstitialCallback, no show callback is
 * attached.
 */
package app.launcher.ui;

import ads.AdLoadError;

import com.google.android.gms.internal.ads.mq;
import com.google.android.gms.internal.ads.w21;
import com.welrovan.ios.WActivity;

/**
 * The picker's rewarded interstitial load: keeps a loaded ad in activity.rewardedAd; a failed load
 * clears it.
 */
public final class RewardedInterstitialCallback extends w21 {
    public final WActivity activity;

    public RewardedInterstitialCallback(WActivity activity) {
        this.activity = activity;
    }

    @Override
    public void h(Object ad) {
        activity.rewardedAd = (mq) ad;
    }

    @Override
    public void g(AdLoadError error) {
        activity.rewardedAd = null;
    }
}
