/*
 * Load callback for an AppOpenManager: g only logs, while h casts the delivered object to fb,
 * stores it as the manager's appOpenAd and stamps loadTimeMillis with the current wall-clock time
 * in milliseconds.
 */
package app.launcher.ui;

import android.util.Log;

import ads.AdLoadError;

import com.google.android.gms.internal.ads.fb;
import com.google.android.gms.internal.ads.w21;
import com.welrovan.ios.AppOpenManager;

import java.util.Date;

public final class AppOpenLoadCallback extends w21 {
    public final AppOpenManager owner;

    public AppOpenLoadCallback(AppOpenManager appOpenManager) {
        super();
        this.owner = appOpenManager;
    }

    /** Called when the ad failed to load. */
    @Override
    public void g(final AdLoadError error) {
        Log.d("AppOpenManager", "failed to load");
    }

    @Override
    public void h(Object object) {
        fb ad = (fb) object;
        AppOpenManager appOpenManager = owner;
        appOpenManager.appOpenAd = ad;
        appOpenManager.loadTimeMillis = (new Date()).getTime();
    }
}
