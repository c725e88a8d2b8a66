// Stand-in for the Mobile Ads SDK's InterstitialAd: loads fill with a stand-in ad (see MobileAds).
package interstitial;

import android.app.Activity;
import android.content.Context;

import ads.AdRequestWrapper;

import adcontent.FullScreenCallback;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.w21;

public final class InterstitialAd {
    private FullScreenCallback callback;

    /** Later on the main looper, callback.h gets an InterstitialAd, or g an error. */
    public static void load(Context context, String adUnitId, AdRequestWrapper request, w21 callback) {
        MobileAds.answerLoad(callback, new InterstitialAd());
    }

    /** The callback that a show reports to. */
    public void setFullScreenCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    /** Reports shown, then dismissed, to the full-screen callback. */
    public void show(Activity activity) {
        // Opens no ad screen, unlike the SDK's show, which starts a full-screen ad.
        MobileAds.playShow(callback, null);
    }
}
