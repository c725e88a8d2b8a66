/*
 * Ad callback whose behaviour depends on kind: kind 0 treats owner as an AppOpenManager, and every
 * other kind treats it as an InterstitialCallback. For kind 0, showing raises the static
 * isShowingAd flag, and dismissal clears the stored ad and the flag before requesting a new load.
 * For other kinds, showing marks the interstitial as shown on the callback's WActivity and drops
 * its ad reference, and dismissal does nothing.
 */
package app.launcher.ui;

import adcontent.FullScreenCallback;

import com.welrovan.ios.AppOpenManager;
import com.welrovan.ios.WActivity;

public final class AdCallback extends FullScreenCallback {
    public final int kind;
    public final Object owner;

    public AdCallback(int kind, Object owner) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAdDismissed() {
        switch (this.kind) {
            case 0: {
                AppOpenManager appOpenManager = (AppOpenManager) owner;
                // Drop the shown ad and load a fresh one.
                appOpenManager.appOpenAd = null;
                appOpenManager.isShowingAd = false;
                appOpenManager.loadAd();
                break;
            }
        }
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShown() {
        switch (this.kind) {
            case 0: {
                AppOpenManager.isShowingAd = true;
                break;
            }

            default: {
                InterstitialCallback interstitialCallback = (InterstitialCallback) owner;
                WActivity activity = interstitialCallback.activity;
                activity.interstitialShown = true;
                activity.interstitialAd = null;
                break;
            }
        }
    }
}
