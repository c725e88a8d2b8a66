/*
 * Click handler for the wallpaper action buttons of a VWActivity, applying the resource held in
 * the static VWActivity.wallpaperResId. Mode 0 calls WallpaperCompat.setLockWallpaper, mode 1 the
 * system path, mode 2 both, and any other mode applies nothing. Every mode ends by sliding the
 * selector to baseOffset + extraOffset.
 */
package app.launcher.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.View;

import com.welrovan.ios.VWActivity;

import compat.WallpaperCompat;

import java.io.IOException;

public final class WallpaperClickListener implements View.OnClickListener {
    public final int mode;
    public final VWActivity activity;
    public final float baseOffset;
    public final int extraOffset;

    public WallpaperClickListener(VWActivity activity, float baseOffset, int extraOffset, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.baseOffset = baseOffset;
        this.extraOffset = extraOffset;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                try {
                    // Below API 24, mode 0 applies nothing, but the selector still slides.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        WallpaperCompat.setLockWallpaper(activity.wallpaperManager, VWActivity.wallpaperResId);
                    }
                } catch (IOException e) {
                    // An IOException is only printed; the slide below still runs.
                    e.printStackTrace();
                }
                // The int offset widens to float, so 400.0f + 60 slides to 460.0f.
                activity.slideSelector(baseOffset + extraOffset);
                break;
            }
            case 1: {

                // Only the pre-API 24 branch passes this bitmap, to WallpaperManager.setBitmap;
                // from API 24 the resource id goes to WallpaperCompat instead.
                Bitmap bm = BitmapFactory.decodeResource(activity.getResources(), VWActivity.wallpaperResId);

                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        WallpaperCompat.setSystemWallpaper(activity.wallpaperManager, VWActivity.wallpaperResId);
                    } else {
                        activity.wallpaperManager.setBitmap(bm);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // applyWallpaper runs after the system wallpaper attempt whether or not it threw;
                // mode 0 never calls it.
                activity.applyWallpaper();
                activity.slideSelector(baseOffset + extraOffset);
                break;
            }

            case 2: {
                Bitmap bm = BitmapFactory.decodeResource(activity.getResources(), VWActivity.wallpaperResId);
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        WallpaperCompat.setLockWallpaper(activity.wallpaperManager, VWActivity.wallpaperResId);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // This is a separate try block, so a failure on the lock path does not stop the
                // system path.
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        WallpaperCompat.setSystemWallpaper(activity.wallpaperManager, VWActivity.wallpaperResId);
                    } else {
                        activity.wallpaperManager.setBitmap(bm);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                activity.applyWallpaper();
                activity.slideSelector(baseOffset + extraOffset);
                break;
            }

            // Modes other than 0, 1 and 2 only slide the selector.
            default: {
                activity.slideSelector(baseOffset + extraOffset);
            }
        }
    }
}
