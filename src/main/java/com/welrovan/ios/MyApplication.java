/*
 * On process creation it passes an AdsInitListener to MobileAds.a and creates an AppOpenManager.
 * The manager's constructor registers it for callbacks, so the local variable is not used
 * afterwards.
 */
package com.welrovan.ios;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import app.launcher.ui.AdsInitListener;

public class MyApplication extends Application {
    public static boolean adsInitialized;
    public static boolean showAdOnStart;
    @Override
    public final void onCreate() {
        super.onCreate();
        MobileAds.a(this, new AdsInitListener());
        AppOpenManager appOpenManager = new AppOpenManager(this);
    }
}
