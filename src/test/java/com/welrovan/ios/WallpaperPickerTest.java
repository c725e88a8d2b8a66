/*
 * Clicks the numbered wallpaper tiles of WActivity under Robolectric and checks which wallpaper
 * each one chooses and which activity, if any, it starts, with MobileAds.failLoads deciding
 * whether ads load. Each picker is built with setup(), and the main looper is idled before any
 * click so that ad loads posted during creation have landed; the clicks then show that loaded ads
 * hold back the preview and failed ones let it open at once.
 */
package com.welrovan.ios;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WallpaperPickerTest {
    private static final String PREVIEW = VWActivity.class.getName();

    /**
     * failLoads is static, so clearing it here keeps one test's failed loads from reaching the
     * next.
     */
    @After
    public void resetAds() {
        MobileAds.failLoads = false;
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private static String started(WActivity picker) {
        Intent intent = shadowOf(picker).getNextStartedActivity();
        // Robolectric hands back each started intent once and drops it, so a second call after the
        // same click gives null.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Clicks tile n; gives the class of the activity that it started, or null. */
    private static String clickTile(WActivity picker, int n) {
        picker.findViewById(picker.getResources().getIdentifier("selectWall" + n, "id",
                picker.getPackageName())).performClick();
        return started(picker);
    }

    @Test
    public void everyTileChoosesItsWallpaperAndTilesOneToThreeOpenThePreviewAtOnce() {
        WActivity picker = Robolectric.buildActivity(WActivity.class).setup().get();
        idle();
        for (int n = 1; n <= 73; n++) {
            if (n == 34) {
                continue; // the picker has no tile 34
            }
            String started = clickTile(picker, n);
            // Tile n must store the id of raw resource bg_b<n> in the static
            // VWActivity.wallpaperResId; with 34 skipped, 72 tiles are checked.
            assertEquals("tile " + n, picker.getResources().getIdentifier("bg_b" + n, "raw",
                    picker.getPackageName()), VWActivity.wallpaperResId);
            // With the ads loaded, the others show the rewarded ad instead.
            assertEquals("tile " + n, n <= 3 ? PREVIEW : null, started);
        }
    }

    @Test
    public void showInterstitialTakesRewardedThenInterstitialThenOpensAtOnce() {
        ActivityController<WActivity> controller = Robolectric.buildActivity(WActivity.class).setup();
        WActivity picker = controller.get();
        idle();
        // With ads loaded, tile 8 starts nothing, even after posted work has run.
        assertNull(clickTile(picker, 8));
        idle();
        assertNull(started(picker));
        // The reward opens the preview once the picker is back in front; the reload fails.
        MobileAds.failLoads = true;
        controller.pause().resume();
        assertEquals(PREVIEW, started(picker));
        idle();
        // With the rewarded ad used and its reload failed, tile 9 shows the interstitial instead
        // of the preview.
        assertNull(clickTile(picker, 9));
        idle();
        assertTrue(picker.interstitialShown);
        // With both ads used, tile 10 starts the preview at once.
        assertEquals(PREVIEW, clickTile(picker, 10));
        // A picker whose loads failed opens the preview at once; back closes it.
        WActivity second = Robolectric.buildActivity(WActivity.class).setup().get();
        idle();
        assertEquals(PREVIEW, clickTile(second, 11));
        second.findViewById(R.id.btnBack).performClick();
        assertTrue(second.isFinishing());
    }
}
