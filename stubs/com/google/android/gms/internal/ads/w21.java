// Stand-in for the Mobile Ads SDK's shortened ad load callback; MobileAds.answerLoad calls it on
// the main looper.
package com.google.android.gms.internal.ads;

import ads.AdLoadError;

public abstract class w21 {
    /** The load filled: ad is the loaded ad of the kind that was asked for. */
    public abstract void h(Object ad);

    /** The load failed. */
    public abstract void g(AdLoadError error);
}
