// Stand-in for the Mobile Ads SDK's shortened rewarded interstitial callbacks.
package com.google.android.gms.internal.ads;

import ads.RewardListener;

public final class lq {
    /** Hears of the reward; the code puts the showing activity here. */
    public RewardListener w;
}
