// Stand-in for the Mobile Ads SDK's FullScreenContentCallback; MobileAds.playShow calls it.
package adcontent;

public abstract class FullScreenCallback {
    public void onAdShown() {
    }

    public void onAdImpression() {
    }

    public void onAdDismissed() {
    }
}
