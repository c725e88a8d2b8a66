/*
 * Two overrides decide what WActivity holds: a loaded object, cast to InterstitialAd, replaces
 * interstitialAd, and a load error resets it.
 */
package app.launcher.ui;

import ads.AdLoadError;

import com.google.android.gms.internal.ads.w21;
import com.welrovan.ios.WActivity;

import interstitial.InterstitialAd;

/**
 * The picker's interstitial load: keeps a loaded ad in activity.interstitialAd, with
 * AdCallback(1, this) hearing its show; a failed load clears it.
 */
public final class InterstitialCallback extends w21 {
    public final WActivity activity;

    public InterstitialCallback(WActivity activity) {
        this.activity = activity;
    }

    @Override
    public void h(Object ad) {
        InterstitialAd interstitialAd = (InterstitialAd) ad;
        // The callback is set before the ad is stored, so whatever reads activity.interstitialAd
        // finds it already wired.
        interstitialAd.setFullScreenCallback(new AdCallback(1, this));
        activity.interstitialAd = interstitialAd;
    }

    @Override
    public void g(AdLoadError error) {
        activity.interstitialAd = null;
    }
}
