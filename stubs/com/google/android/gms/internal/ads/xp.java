// Stand-in for the Mobile Ads SDK's shortened remote rewarded interstitial ad.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.MobileAds;

import wrappers.RemoteWrapper;

public final class xp {
    private lq callbacks;

    /** Registers the callbacks that a show reports to. */
    public void U2(lq callbacks) throws RemoteException {
        this.callbacks = callbacks;
    }

    /** Shows the ad; the registered callbacks' w hears of the reward. */
    public void l0(RemoteWrapper activity) throws RemoteException {
        MobileAds.playShow(null, callbacks == null ? null : callbacks.w);
    }
}
