// Stand-in for the Mobile Ads SDK's MobileAds entry point. It serves no real ads: it holds the
// stand-in's one load switch and the timing that every ad kind here shares.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdLoadError;
import ads.AdRequestConfiguration;
import ads.RewardListener;

import adcontent.FullScreenCallback;

import com.google.android.gms.internal.ads.w21;

import setup.AdInitializer;
import setup.InitListener;

public final class MobileAds {
    /**
     * Set only by tests: while true, every ad load (each kind and the banner) fails with an
     * AdLoadError whose message is a String. Tests reset it, as it outlives a test.
     */
    public static boolean failLoads;

    /** The configuration that every request is built under. */
    public static AdRequestConfiguration requestConfiguration;

    private MobileAds() {
    }

    /** Initializes the SDK; listener, when not null, hears of completion later on the main looper. */
    public static void a(Context context, InitListener listener) {
        AdInitializer.getInstance().initialize(context, listener);
    }

    public static void setRequestConfiguration(AdRequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    /** Runs task later on the main looper, never inside the caller's call. */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Answers a load later: callback gets ad, or an error while failLoads is set. */
    public static void answerLoad(final w21 callback, final Object ad) {
        // Every load is answered from memory after one main-looper turn, with no network request,
        // unlike the SDK, whose loads fetch an ad and can take much longer.
        post(() -> {
            if (failLoads) {
                callback.g(new AdLoadError("No fill."));
            } else {
                callback.h(ad);
            }
        });
    }

    /**
     * Plays a full-screen show, each step a later main-looper task: shown and impression, the
     * reward when a listener is given, then dismissed. A null callback hears nothing.
     */
    public static void playShow(final FullScreenCallback callback, final RewardListener reward) {
        post(() -> {
            if (callback != null) {
                callback.onAdShown();
                callback.onAdImpression();
            }
        });
        if (reward != null) {
            post(reward::onRewardEarned);
        }
        post(() -> {
            if (callback != null) {
                callback.onAdDismissed();
            }
        });
    }
}
