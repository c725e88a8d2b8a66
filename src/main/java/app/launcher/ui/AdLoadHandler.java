/*
 * Callback object whose behaviour depends on mode: h casts its argument to hq and passes it to
 * onAdReceived, while g handles an ads.AdLoadError. The launcher is reached through owner. A
 * mode-1 handler's owner is a RewardedAdLoader, but a mode-0 handler's owner is itself a mode-1
 * AdLoadHandler, so mode 0 reads owner.owner. A failure in mode 1 makes a new hq.a call with the
 * rewarded_normal unit and a mode-0 handler chained to this one.
 */
package app.launcher.ui;

import com.google.android.gms.internal.ads.hq;
import com.google.android.gms.internal.ads.w21;
import com.welrovan.ios.R;

public final class AdLoadHandler extends w21 {
    /**
     * Any value other than 0 takes the default branches, which cast owner straight to
     * RewardedAdLoader.
     */
    public final int mode;
    public final w21 owner;
  public AdLoadHandler(w21 owner, int i) {
      super();
      this.mode = i;
      this.owner = owner;
  }

  @Override
  public final void h(Object obj) {
      onAdReceived((hq) obj);
  }
  // Mode 0 hands the failure back to the launcher; otherwise the normal rewarded unit is tried
  @Override
    public final void g(ads.AdLoadError error) {
      switch (mode) {
          case 0:
              ((RewardedAdLoader) ((AdLoadHandler) this.owner).owner).launcher.loadRewardedAd();
              return;
          default:
              app.base.ActivityBase mainActivityLauncher = ((RewardedAdLoader) this.owner).launcher;
              String adUnitId = mainActivityLauncher.getResources().getString(R.string.rewarded_normal);
              adrequests.AdRequestBuilder build = new adrequests.AdRequestBuilder(10);
              hq.a(mainActivityLauncher, adUnitId, new ads.AdRequestWrapper(build), new AdLoadHandler(this, 0));
      }
  }
  public final void onAdReceived(hq ad) {
      switch (mode) {
          case 0:
              ((RewardedAdLoader) ((AdLoadHandler) this.owner).owner).launcher.rewardedAd =  ad;
              ad.b(((RewardedAdLoader) ((AdLoadHandler) this.owner).owner).launcher.launcherActivity, new callbacks.OwnerCallback(this));
              return;
          default:
              RewardedAdLoader rewardedAdLoader = (RewardedAdLoader) this.owner;
              rewardedAdLoader.launcher.rewardedAd = ad;
              rewardedAdLoader.launcher.rewardedAd.b(rewardedAdLoader.launcher.launcherActivity, new dispatch.DispatchCallback(26, this));
              return;
      }
  }
}
