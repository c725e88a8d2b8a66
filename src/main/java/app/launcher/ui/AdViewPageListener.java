/*
 * Page listener held by an IconLoaderTask, whose activity it casts to MainActivityLauncher. On a
 * change to page 0 it looks up the adView banner while none is stored and builds a request for it.
 * Its start and stop hooks do nothing.
 */
package app.launcher.ui;

import com.welrovan.ios.MainActivityLauncher;
import com.welrovan.ios.R;

public final class AdViewPageListener implements pager.PageListener {
    public final tasks.IconLoaderTask owner;
  public AdViewPageListener(tasks.IconLoaderTask iconLoaderTask){
      super();
      this.owner = iconLoaderTask;
  }
  // Loads the banner the first time the first page is shown
  @Override

  public final void onPageChanged(float f, int i) {
        if (i == 0 && ((MainActivityLauncher) this.owner.activity).bannerAd == null) {
            // An exception after the lookup leaves bannerAd set, so later visits to page 0 do not
            // retry.
            try {
                ((MainActivityLauncher) this.owner.activity).bannerAd = ((MainActivityLauncher) this.owner.activity).findViewById(R.id.adView);
                ads.BannerAdBase bannerAd = ((MainActivityLauncher) this.owner.activity).bannerAd;
                adrequests.AdRequestBuilder build = new adrequests.AdRequestBuilder(10);
                bannerAd.loadAd(new ads.AdRequestWrapper(build));
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
