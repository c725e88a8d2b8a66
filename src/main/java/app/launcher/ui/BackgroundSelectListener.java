/*
 * Click handler for one background tile on a WActivity. The tile's index picks a raw resource id
 * and stores it in the static VWActivity.wallpaperResId, the same field WallpaperClickListener
 * decodes and applies; showInterstitial is then called on the activity. Index 20 instead finishes
 * the activity. MoreBackgroundClickListener writes the same field, so whichever tile was tapped
 * last decides the value.
 */
package app.launcher.ui;

import android.view.View;

import com.welrovan.ios.R;
import com.welrovan.ios.VWActivity;
import com.welrovan.ios.WActivity;

public final class BackgroundSelectListener implements View.OnClickListener {
    /**
     * Fixed per tile at construction; values 0 to 28 each have their own branch, and any other
     * value falls to the default.
     */
    public final int index;
    /**
     * Target of showInterstitial, or of finish for index 20.
     */
    public final WActivity activity;

    public BackgroundSelectListener(WActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Indices 0 to 19 map to bg_b(index + 8): 0 gives bg_b8, 5 gives bg_b13, 19 gives bg_b27.
        switch (index) {
            case 0: {
                // The id is written before showInterstitial is called, so the static field already
                // holds the new choice while that call runs.
                VWActivity.wallpaperResId = R.raw.bg_b8;
                activity.showInterstitial();

                break;
            }
            case 1: {
                VWActivity.wallpaperResId = R.raw.bg_b9;
                activity.showInterstitial();

                break;
            }
            case 2: {
                VWActivity.wallpaperResId = R.raw.bg_b10;
                activity.showInterstitial();

                break;
            }
            case 3: {
                VWActivity.wallpaperResId = R.raw.bg_b11;
                activity.showInterstitial();

                break;
            }
            case 4: {
                VWActivity.wallpaperResId = R.raw.bg_b12;
                activity.showInterstitial();

                break;
            }
            case 5: {
                VWActivity.wallpaperResId = R.raw.bg_b13;
                activity.showInterstitial();

                break;
            }
            case 6: {
                VWActivity.wallpaperResId = R.raw.bg_b14;
                activity.showInterstitial();

                break;
            }
            case 7: {
                VWActivity.wallpaperResId = R.raw.bg_b15;
                activity.showInterstitial();

                break;
            }
            case 8: {
                VWActivity.wallpaperResId = R.raw.bg_b16;
                activity.showInterstitial();

                break;
            }
            case 9: {
                VWActivity.wallpaperResId = R.raw.bg_b17;
                activity.showInterstitial();

                break;
            }
            case 10: {
                VWActivity.wallpaperResId = R.raw.bg_b18;
                activity.showInterstitial();

                break;
            }
            case 11: {
                VWActivity.wallpaperResId = R.raw.bg_b19;
                activity.showInterstitial();

                break;
            }
            case 12: {
                VWActivity.wallpaperResId = R.raw.bg_b20;
                activity.showInterstitial();

                break;
            }
            case 13: {
                VWActivity.wallpaperResId = R.raw.bg_b21;
                activity.showInterstitial();

                break;
            }
            case 14: {
                VWActivity.wallpaperResId = R.raw.bg_b22;
                activity.showInterstitial();

                break;
            }
            case 15: {
                VWActivity.wallpaperResId = R.raw.bg_b23;
                activity.showInterstitial();

                break;
            }
            case 16: {
                VWActivity.wallpaperResId = R.raw.bg_b24;
                activity.showInterstitial();

                break;
            }
            case 17: {
                VWActivity.wallpaperResId = R.raw.bg_b25;
                activity.showInterstitial();

                break;
            }
            case 18: {
                VWActivity.wallpaperResId = R.raw.bg_b26;
                activity.showInterstitial();

                break;
            }
            case 19: {
                VWActivity.wallpaperResId = R.raw.bg_b27;
                activity.showInterstitial();

                break;
            }
            // Index 20 is the only branch that leaves wallpaperResId as it was and shows no
            // interstitial; it just finishes the activity.
            case 20:
                activity.finish();
                break;
            case 21:
                // Because 20 takes no resource, indices 21 to 26 shift to bg_b(index + 7): 21
                // gives bg_b28, 26 gives bg_b33.
                VWActivity.wallpaperResId = R.raw.bg_b28;
                activity.showInterstitial();

                break;
            case 22:
                VWActivity.wallpaperResId = R.raw.bg_b29;
                activity.showInterstitial();

                break;
            case 23: {
                VWActivity.wallpaperResId = R.raw.bg_b30;
                activity.showInterstitial();

                break;
            }
            case 24: {
                VWActivity.wallpaperResId = R.raw.bg_b31;
                activity.showInterstitial();

                break;
            }
            case 25: {
                VWActivity.wallpaperResId = R.raw.bg_b32;
                activity.showInterstitial();

                break;
            }
            case 26: {
                VWActivity.wallpaperResId = R.raw.bg_b33;
                activity.showInterstitial();

                break;
            }
            // Indices 27 and 28 return to bg_b(index + 8), giving bg_b35 and bg_b36.
            case 27: {
                VWActivity.wallpaperResId = R.raw.bg_b35;
                activity.showInterstitial();

                break;
            }
            case 28: {
                VWActivity.wallpaperResId = R.raw.bg_b36;
                activity.showInterstitial();

                break;
            }
            // Any index above 28 or below 0 selects bg_b37; as the last branch it needs no break.
            default: {
                VWActivity.wallpaperResId = R.raw.bg_b37;
                activity.showInterstitial();

            }
        }
    }
}
