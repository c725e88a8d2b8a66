// Stand-in for the Mobile Ads SDK's banner base view: a load shows a plain placeholder banner.
package ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;

public class BannerAdBase extends FrameLayout {
    public BannerAdBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Later on the main looper, shows a banner labelled "Ad", unless MobileAds.failLoads. */
    public void loadAd(AdRequestWrapper request) {
        MobileAds.post(() -> {
            // A failed load changes nothing and notifies no one; the SDK calls the banner's
            // AdListener.onAdFailedToLoad.
            if (MobileAds.failLoads) {
                return;
            }
            TextView banner = new TextView(getContext());
            banner.setText("Ad");
            banner.setGravity(Gravity.CENTER);
            banner.setTextColor(Color.rgb(33, 33, 33));
            banner.setBackgroundColor(Color.rgb(255, 224, 130));
            removeAllViews();
            addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        });
    }
}
