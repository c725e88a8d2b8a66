/*
 * Tests the wallpaper preview VWActivity: it shows the chosen raw image, its set button slides up
 * a selector panel, its lockscreen and both buttons set wallpapers through WallpaperManager, and
 * each way out finishes the activity. preview() writes the static wallpaperResId before setup(),
 * because the image already shows that resource once setup() returns. A wallpaper change is seen
 * as a new Robolectric WallpaperManager id for the flag it was set on, compared before and after a
 * click. The selector's slide is driven on the main looper, so slide() must run before anything
 * that waits on its end is checked.
 */
package com.welrovan.ios;

import static android.app.WallpaperManager.FLAG_LOCK;
import static android.app.WallpaperManager.FLAG_SYSTEM;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperPreviewTest {
    private static VWActivity preview(int wallpaperResId) {
        VWActivity.wallpaperResId = wallpaperResId;
        return Robolectric.buildActivity(VWActivity.class).setup().get();
    }

    /** Runs the selector's 300 ms slide to its end. */
    private static void slide() {
        // 400 ms leaves 100 ms past the 300 ms slide, so its end runs within the idle.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void previewShowsTheWallpaperAndSetsItOnTheLockScreen() {
        VWActivity preview = preview(R.raw.bg_b5);
        assertEquals(R.raw.bg_b5, shadowOf(preview.img.getDrawable()).getCreatedFromResId());
        preview.set.performClick();
        assertEquals(View.VISIBLE, preview.panel.getVisibility());
        slide();
        // A translationY of 0 puts the selector at its laid-out place, fully in view.
        assertEquals(0f, preview.selectorLayout.getTranslationY(), 0f);

        WallpaperManager manager = preview.wallpaperManager;
        int home = manager.getWallpaperId(FLAG_SYSTEM);
        int lock = manager.getWallpaperId(FLAG_LOCK);
        preview.findViewById(R.id.lockscreen).performClick();
        // Setting the lock screen gives FLAG_LOCK a new id and leaves the FLAG_SYSTEM id as it
        // was.
        assertNotEquals(lock, manager.getWallpaperId(FLAG_LOCK));
        assertEquals(home, manager.getWallpaperId(FLAG_SYSTEM));
        slide();
        assertEquals(View.GONE, preview.panel.getVisibility());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void cancelClosesThePreviewAndTheSelectorsCancelSlidesItOut() {
        VWActivity preview = preview(R.raw.bg_b6);
        // The main cancel button finishes at once, with no slide to wait for.
        preview.cancel.performClick();
        assertTrue(preview.isFinishing());

        preview = preview(R.raw.bg_b6);
        // The translationY before the selector is opened is its hidden offset, which
        // cancelSelector must slide it back to.
        float hidden = preview.selectorLayout.getTranslationY();
        preview.set.performClick();
        slide();
        preview.cancelSelector.performClick();
        // Finishing waits for the slide out, so the activity is not yet finishing here.
        assertFalse(preview.isFinishing());
        slide();
        assertEquals(hidden, preview.selectorLayout.getTranslationY(), 0f);
        assertTrue(preview.isFinishing());
    }

    @Test
    public void bothSetsTheWallpaperEverywhereAndBehindTheLaunchersGrid() {
        // A launcher is built first so that its static wallpaperLayout and appHoldImage exist for
        // the both button to update.
        Robolectric.buildActivity(MainActivityLauncher.class).setup();
        VWActivity preview = preview(R.raw.bg_b7);
        WallpaperManager manager = preview.wallpaperManager;
        int home = manager.getWallpaperId(FLAG_SYSTEM);
        int lock = manager.getWallpaperId(FLAG_LOCK);
        preview.findViewById(R.id.both).performClick();
        assertNotEquals(home, manager.getWallpaperId(FLAG_SYSTEM));
        assertNotEquals(lock, manager.getWallpaperId(FLAG_LOCK));
        // The chosen resource id is kept under key "wallpaper" in preferences file "launcher".
        assertEquals(R.raw.bg_b7, preview.getSharedPreferences("launcher", 0).getInt("wallpaper", 0));
        Bitmap wallpaper = ((BitmapDrawable) MainActivityLauncher.wallpaperLayout.getBackground()).getBitmap();
        Bitmap blur = ((BitmapDrawable) MainActivityLauncher.appHoldImage.getDrawable()).getBitmap();
        // The blur is a quarter of the wallpaper's width.
        assertEquals(wallpaper.getWidth() / 4, blur.getWidth());
        // At quarter scale, wallpaper pixel (40, 80) maps to blur pixel (10, 20).
        assertEquals(wallpaper.getPixel(40, 80), blur.getPixel(10, 20)); // a solid area keeps its colour
        File saved = new File(preview.getDir("imageDir", 0), "blur.jpg");
        // Only the height is compared, because JPEG encoding can change pixel values in the saved
        // file.
        assertEquals(blur.getHeight(), BitmapFactory.decodeFile(saved.getPath()).getHeight());
        slide();
        assertTrue(preview.isFinishing());
    }
}
