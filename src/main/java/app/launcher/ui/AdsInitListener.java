/*
 * Sets a static flag in MyApplication when initialization completes; nothing here clears it, so it
 * stays true for the process.
 */
package app.launcher.ui;

import com.welrovan.ios.MyApplication;

import setup.InitListener;

/** Hears that the ads SDK has started and records it in MyApplication.adsInitialized. */
public final class AdsInitListener implements InitListener {
    @Override
    public void onInitializationComplete() {
        MyApplication.adsInitialized = true;
    }
}
