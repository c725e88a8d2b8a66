// Stand-in for the Mobile Ads SDK's shortened rewarded ad.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import ads.AdRequestWrapper;
import ads.RewardListener;

import com.google.android.gms.ads.MobileAds;

public final class hq {
    /** Later on the main looper, callback.h gets an hq, or g an error. */
    public static void a(Context context, String adUnitId, AdRequestWrapper request, w21 callback) {
        MobileAds.answerLoad(callback, new hq());
    }

    /** Shows the ad; listener hears of the reward. */
    public void b(Activity activity, RewardListener listener) {
        MobileAds.playShow(null, listener);
    }
}
