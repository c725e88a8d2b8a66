/*
 * Callback chain driven by mode; each instance holds the MainActivityLauncher it writes into. On a
 * received hq, every mode stores it in launcher.rewardedAd. Mode 0 also calls b on it with the
 * launcher activity and a RewardListener, while the others only log. On an ads.AdLoadError, each
 * mode makes a new hq.a call with another ad unit string and the next handler, until the default
 * mode clears rewardedAd.
 */
package app.launcher.ui;

import android.util.Log;

import com.google.android.gms.internal.ads.hq;
import com.google.android.gms.internal.ads.w21;
import com.welrovan.ios.MainActivityLauncher;
import com.welrovan.ios.R;

public final class RewardedAdLoader extends w21 {
  public final MainActivityLauncher launcher;
  public final int mode;

  public RewardedAdLoader(MainActivityLauncher mainActivityLauncher, int i) {
super();
this.mode = i;
this.launcher = mainActivityLauncher;
  }

  @Override
    public final void h(Object obj) {
      onAdReceived((hq) obj);
  }

  // Each failed load moves on to the next mode until the chain gives up
  @Override
    public final void g(ads.AdLoadError error) {
      switch (mode) {
          // A mode-0 failure tries rewarded_middle with a mode-1 AdLoadHandler. That handler's own
          // failure moves on to rewarded_normal, and a failure there calls
          // launcher.loadRewardedAd.
          case 0:
              String adUnitId = this.launcher.getResources().getString(R.string.rewarded_middle);
              adrequests.AdRequestBuilder build = new adrequests.AdRequestBuilder(10);
              hq.a(this.launcher, adUnitId, new ads.AdRequestWrapper(build), new AdLoadHandler(this, 1));
              return;
          // Mode 1 logs the message and retries rewarded_middle with mode 2; mode 2 then tries
          // rewarded_normal with mode 3, whose failure lands in default.
          case 1:
              Log.d(this.launcher.touchLabel, (String) error.message);
              String adUnitId2 = this.launcher.getResources().getString(R.string.rewarded_middle);
              adrequests.AdRequestBuilder build2 = new adrequests.AdRequestBuilder(10);
              hq.a(this.launcher, adUnitId2, new ads.AdRequestWrapper(build2), new RewardedAdLoader(this.launcher, 2));
              return;
          case 2:
              Log.d(this.launcher.touchLabel, (String) error.message);
              String adUnitId3 = this.launcher.getResources().getString(R.string.rewarded_normal);
              adrequests.AdRequestBuilder build3 = new adrequests.AdRequestBuilder(10);
              hq.a(this.launcher, adUnitId3, new ads.AdRequestWrapper(build3), new RewardedAdLoader(this.launcher, 3));
              return;
          default:
              Log.d(this.launcher.touchLabel, (String) error.message);
              // Once the whole chain has failed, no ad is held on the launcher.
              this.launcher.rewardedAd = null;
      }
  }

  public final void onAdReceived(hq ad) {
      switch (mode) {
          case 0:
              this.launcher.rewardedAd = ad;
              ad.b(this.launcher.launcherActivity, new rewards.RewardListener(this));
              return;
          case 1:
              this.launcher.rewardedAd = ad;
              Log.d(this.launcher.touchLabel, "Ad was loaded.");
              return;
          case 2:
              this.launcher.rewardedAd = ad;
              Log.d(this.launcher.touchLabel, "Ad was loaded.");
              return;
          default:
              this.launcher.rewardedAd = ad;
              Log.d(this.launcher.touchLabel, "Ad was loaded.");
      }
  }
}
