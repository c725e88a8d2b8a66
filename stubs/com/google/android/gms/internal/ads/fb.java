// Stand-in for the Mobile Ads SDK's shortened app-open ad: a the remote ad, b its callback holder.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import ads.AdRequestWrapper;

import adcontent.FullScreenCallback;

import com.google.android.gms.ads.MobileAds;

import wrappers.RemoteWrapper;

public final class fb {
    public final Remote a = new Remote();
    public final Callbacks b = new Callbacks();

    /** Later on the main looper, callback.h gets an fb, or g an error. */
    public static void a(Context context, String adUnitId, AdRequestWrapper request, w21 callback) {
        // The load fills with a new fb unless MobileAds.failLoads is set, and adUnitId and request
        // are never read.
        MobileAds.answerLoad(callback, new fb());
    }

    public static final class Remote {
        /** Shows the ad: callbacks.w hears shown, then dismissed. */
        public void c2(RemoteWrapper activity, Callbacks callbacks) throws RemoteException {
            MobileAds.playShow(callbacks.w, null);
        }
    }

    public static final class Callbacks {
        public FullScreenCallback w;
    }
}
