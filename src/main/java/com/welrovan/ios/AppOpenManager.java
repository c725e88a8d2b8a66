/*
 * Keeps one app-open ad for the process and shows it when the app comes to the foreground. The
 * constructor registers for activity callbacks, which track the current activity, and hands the
 * manager to ProcessLifecycleOwner; the annotated onStart runs on ON_START. On that event a fresh,
 * allowed ad is shown over the current activity; otherwise a new load is requested. appOpenAd and
 * loadTimeMillis are not assigned in this class, but isAdAvailable reads both of them.
 */
package com.welrovan.ios;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.ads.fb;

import java.util.Date;

import app.launcher.ui.AdCallback;
import app.launcher.ui.AppOpenLoadCallback;
import adrequests.AdRequestBuilder;
import logging.AdLogger;
import ads.AdRequestWrapper;
import wrappers.RemoteWrapper;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public fb appOpenAd = null;
    /**
     * Static, so every instance shares the flag; this class only reads it.
     */
    public static boolean isShowingAd = false;
    public long loadTimeMillis = 0;
    public Activity currentActivity;
    public AppOpenLoadCallback loadCallback;
    public final MyApplication application;
    public AppOpenManager(MyApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.E.B.a(this);
    }
    public final void loadAd() {
        // No new request is made while a fresh ad is already loaded.
        if (isAdAvailable()) return;
        loadCallback = new AppOpenLoadCallback(this);

        AdRequestBuilder builder = new AdRequestBuilder(10);
        AdRequestWrapper request = new AdRequestWrapper(builder);
        fb.a(application,"ca-app-pub-0000000000000000/0000000000", request, loadCallback);
    }
    public final boolean isAdAvailable() {
        // An ad counts as fresh for four hours, since 4 * 3600000 ms = 14,400,000 ms after
        // loadTimeMillis.
        return appOpenAd != null && ((new Date()).getTime() - this.loadTimeMillis < (4 * 3600000));
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Three things must hold: no ad is on screen, a fresh ad exists, and the static
        // showAdOnStart switch is set. Otherwise loadAd is called, and it does nothing while a
        // fresh ad exists.
        if (!isShowingAd && isAdAvailable() && MyApplication.showAdOnStart) {
            Log.d("AppOpenManager", "Will show ad.");
            AdCallback adCallback = new AdCallback(0, this);
            appOpenAd.b.w = adCallback;
            try {
                // A RemoteException from the show call is only logged, and appOpenAd stays as it
                // was.
                appOpenAd.a.c2(new RemoteWrapper(currentActivity), appOpenAd.b);
            } catch (RemoteException e) {
                AdLogger.log("#007 Could not call remote method.", e);
            }
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
        Log.d("AppOpenManager","onStart");
    }
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, even one that is not the current activity.
        currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) { }

    @Override
    public final void onActivityResumed(Activity activity) {
       currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }
    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
