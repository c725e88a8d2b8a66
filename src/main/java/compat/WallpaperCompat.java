/*
 * Sets a wallpaper resource for the lock screen or the home screen alone, by passing
 * WallpaperManager's screen flag to setResource. Failures surface as IOException.
 */
package compat;

import android.app.WallpaperManager;

import java.io.IOException;

/** Sets a wallpaper resource for one screen (API 24 and up). */
public final class WallpaperCompat {
    /** Makes resId the lock screen's wallpaper. */
    public static void setLockWallpaper(WallpaperManager manager, int resId) throws IOException {
        // The int id that setResource returns is dropped.
        manager.setResource(resId, WallpaperManager.FLAG_LOCK);
    }

    /** Makes resId the home screen's (system) wallpaper. */
    public static void setSystemWallpaper(WallpaperManager manager, int resId) throws IOException {
        manager.setResource(resId, WallpaperManager.FLAG_SYSTEM);
    }
}
