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
    @After
    public void resetAds() {
        MobileAds.failLoads = false;
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Clicks tile n; gives the activity that it started, or null. */
    private static Intent clickTile(WActivity picker, int n) {
        picker.findViewById(picker.getResources().getIdentifier("selectWall" + n, "id",
                picker.getPackageName())).performClick();
        return shadowOf(picker).getNextStartedActivity();
    }

    @Test
    public void everyTileChoosesItsWallpaperAndTilesOneToThreeOpenThePreviewAtOnce() {
        WActivity picker = Robolectric.buildActivity(WActivity.class).setup().get();
        idle();
        for (int n = 1; n <= 73; n++) {
            if (n == 34) {
                continue; // the picker has no tile 34
            }
            Intent started = clickTile(picker, n);
            assertEquals("tile " + n, picker.getResources().getIdentifier("bg_b" + n, "raw",
                    picker.getPackageName()), VWActivity.wallpaperResId);
            // With the ads loaded, the others show the rewarded ad instead.
            assertEquals("tile " + n, n <= 3, started != null);
            if (started != null) {
                assertEquals(VWActivity.class.getName(), started.getComponent().getClassName());
            }
        }
    }

    @Test
    public void showInterstitialTakesRewardedThenInterstitialThenOpensAtOnce() {
        ActivityController<WActivity> controller = Robolectric.buildActivity(WActivity.class).setup();
        WActivity picker = controller.get();
        idle();
        assertNull(clickTile(picker, 8));
        idle();
        assertNull(shadowOf(picker).getNextStartedActivity());
        // The reward opens the preview once the picker is back in front; the reload fails.
        MobileAds.failLoads = true;
        controller.pause().resume();
        assertEquals(VWActivity.class.getName(),
                shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        idle();
        assertNull(picker.rewardedAd);
        assertNull(clickTile(picker, 9));
        idle();
        assertTrue(picker.interstitialShown);
        assertNull(picker.interstitialAd);
        assertEquals(VWActivity.class.getName(), clickTile(picker, 10).getComponent().getClassName());
        // A picker whose loads failed opens the preview at once.
        WActivity second = Robolectric.buildActivity(WActivity.class).setup().get();
        idle();
        assertEquals(VWActivity.class.getName(), clickTile(second, 11).getComponent().getClassName());
        second.findViewById(R.id.btnBack).performClick();
        assertTrue(second.isFinishing());
    }
}
