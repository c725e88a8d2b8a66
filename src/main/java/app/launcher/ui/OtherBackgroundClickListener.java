/*
 * Maps a tile index to a raw wallpaper resource through a fixed table, puts it in a static field
 * of VWActivity, and then calls WActivity.showInterstitial.
 */
package app.launcher.ui;

import android.view.View;

import com.welrovan.ios.R;
import com.welrovan.ios.VWActivity;
import com.welrovan.ios.WActivity;

/**
 * The picker's other tiles: like BackgroundSelectListener, stores the wallpaper of index in
 * VWActivity.wallpaperResId, then calls showInterstitial.
 */
public final class OtherBackgroundClickListener implements View.OnClickListener {
    /** Indexes 0–3 → bg_b65–bg_b68, 4 → bg_b4, 5–9 → bg_b69–bg_b73, 10–12 → bg_b5–bg_b7. */
    private static final int[] WALLPAPERS = {R.raw.bg_b65, R.raw.bg_b66, R.raw.bg_b67, R.raw.bg_b68,
            R.raw.bg_b4, R.raw.bg_b69, R.raw.bg_b70, R.raw.bg_b71, R.raw.bg_b72, R.raw.bg_b73,
            R.raw.bg_b5, R.raw.bg_b6, R.raw.bg_b7};

    public final WActivity activity;
    public final int index;

    public OtherBackgroundClickListener(WActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // index must be from 0 to 12, or the click throws ArrayIndexOutOfBoundsException; the
        // static is written first, so it is already set when showInterstitial runs.
        VWActivity.wallpaperResId = WALLPAPERS[index];
        activity.showInterstitial();
    }
}
