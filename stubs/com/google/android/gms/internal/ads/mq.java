// Stand-in for the Mobile Ads SDK's shortened rewarded interstitial ad: a the remote ad, c the
// callbacks that the remote ad reports to once registered with it.
package com.google.android.gms.internal.ads;

import android.content.Context;

import ads.AdRequestWrapper;

import com.google.android.gms.ads.MobileAds;

public final class mq {
    public final xp a = new xp();
    public final lq c = new lq();

    /** Later on the main looper, callback.h gets an mq, or g an error. */
    public static void a(Context context, String adUnitId, AdRequestWrapper request, w21 callback) {
        MobileAds.answerLoad(callback, new mq());
    }
}
