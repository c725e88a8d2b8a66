/*
 * Click handler for one tile of a second background grid on a WActivity, writing the same static
 * VWActivity.wallpaperResId as BackgroundSelectListener. Most indices then call showInterstitial.
 * Indices 1, 12 and 23 instead select bg_b1, bg_b2 and bg_b3 and call openVwActivity directly, so
 * those three tiles skip the interstitial step.
 */
package app.launcher.ui;

import android.view.View;

import com.welrovan.ios.R;
import com.welrovan.ios.VWActivity;
import com.welrovan.ios.WActivity;

public final class MoreBackgroundClickListener implements View.OnClickListener {
    /**
     * Fixed per tile at construction; 0 to 28 have their own branches, and any other value uses
     * the default.
     */
    public final int index;
    /**
     * Receives showInterstitial or, for three indices, openVwActivity.
     */
    public final WActivity activity;

    public MoreBackgroundClickListener(WActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Index 0 selects bg_b38, the first of a numbered run that the three openVwActivity
        // indices interrupt.
        switch (index) {
            case 0: {
                VWActivity.wallpaperResId = R.raw.bg_b38;
                activity.showInterstitial();

                break;
            }
            // First of the three openVwActivity branches; resource numbers 1 to 3 follow the order
            // of indices 1, 12 and 23.
            case 1:
                VWActivity.wallpaperResId = R.raw.bg_b1;
                activity.openVwActivity();

                break;
            // Indices 2 to 11 map to bg_b(index + 37): 2 gives bg_b39, 11 gives bg_b48.
            case 2: {
                VWActivity.wallpaperResId = R.raw.bg_b39;
                activity.showInterstitial();

                break;
            }
            case 3: {
                VWActivity.wallpaperResId = R.raw.bg_b40;
                activity.showInterstitial();

                break;
            }
            case 4: {
                VWActivity.wallpaperResId = R.raw.bg_b41;
                activity.showInterstitial();

                break;
            }
            case 5: {
                VWActivity.wallpaperResId = R.raw.bg_b42;
                activity.showInterstitial();

                break;
            }
            case 6: {
                VWActivity.wallpaperResId = R.raw.bg_b43;
                activity.showInterstitial();

                break;
            }
            case 7: {
                VWActivity.wallpaperResId = R.raw.bg_b44;
                activity.showInterstitial();

                break;
            }
            case 8: {
                VWActivity.wallpaperResId = R.raw.bg_b45;
                activity.showInterstitial();

                break;
            }
            case 9: {
                VWActivity.wallpaperResId = R.raw.bg_b46;
                activity.showInterstitial();

                break;
            }
            case 10: {
                VWActivity.wallpaperResId = R.raw.bg_b47;
                activity.showInterstitial();

                break;
            }
            case 11: {
                VWActivity.wallpaperResId = R.raw.bg_b48;
                activity.showInterstitial();

                break;
            }
            // Second openVwActivity branch, selecting bg_b2 with no interstitial.
            case 12:
                VWActivity.wallpaperResId = R.raw.bg_b2;
                activity.openVwActivity();

                break;
            // With 12 taken, indices 13 to 22 shift to bg_b(index + 36): 13 gives bg_b49, 22 gives
            // bg_b58.
            case 13: {
                VWActivity.wallpaperResId = R.raw.bg_b49;
                activity.showInterstitial();

                break;
            }
            case 14: {
                VWActivity.wallpaperResId = R.raw.bg_b50;
                activity.showInterstitial();

                break;
            }
            case 15: {
                VWActivity.wallpaperResId = R.raw.bg_b51;
                activity.showInterstitial();

                break;
            }
            case 16: {
                VWActivity.wallpaperResId = R.raw.bg_b52;
                activity.showInterstitial();

                break;
            }
            case 17: {
                VWActivity.wallpaperResId = R.raw.bg_b53;
                activity.showInterstitial();

                break;
            }
            case 18: {
                VWActivity.wallpaperResId = R.raw.bg_b54;
                activity.showInterstitial();

                break;
            }
            case 19: {
                VWActivity.wallpaperResId = R.raw.bg_b55;
                activity.showInterstitial();

                break;
            }
            case 20: {
                VWActivity.wallpaperResId = R.raw.bg_b56;
                activity.showInterstitial();

                break;
            }
            case 21: {
                VWActivity.wallpaperResId = R.raw.bg_b57;
                activity.showInterstitial();

                break;
            }
            case 22: {
                VWActivity.wallpaperResId = R.raw.bg_b58;
                activity.showInterstitial();

                break;

            }
            // Third openVwActivity branch, selecting bg_b3.
            case 23:
                VWActivity.wallpaperResId = R.raw.bg_b3;
                activity.openVwActivity();

                break;
            // Indices 24 to 28 map to bg_b(index + 35): 24 gives bg_b59, 28 gives bg_b63.
            case 24: {
                VWActivity.wallpaperResId = R.raw.bg_b59;
                activity.showInterstitial();

                break;
            }
            case 25: {
                VWActivity.wallpaperResId = R.raw.bg_b60;
                activity.showInterstitial();


                break;
            }
            case 26: {
                VWActivity.wallpaperResId = R.raw.bg_b61;
                activity.showInterstitial();

                break;
            }
            case 27: {
                VWActivity.wallpaperResId = R.raw.bg_b62;
                activity.showInterstitial();

                break;
            }
            case 28: {
                VWActivity.wallpaperResId = R.raw.bg_b63;
                activity.showInterstitial();

                break;
            }
            // Any index above 28 or below 0 selects bg_b64.
            default: {
                VWActivity.wallpaperResId = R.raw.bg_b64;
                activity.showInterstitial();

            }
        }
    }
}
