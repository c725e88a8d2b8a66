/*
 * Drives the app-open ad flow under Robolectric. Each test lets MyApplication register its
 * AppOpenManager and finds it in the Application's lifecycle-callback list. It then steps the main
 * looper, sometimes one task at a time, to watch the ad load, show, clear and reload. The tests
 * read each onStart decision from log lines under the "AppOpenManager" tag. Static flags are set
 * back before and after every test because each test sees them.
 */
package com.welrovan.ios;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.fb;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    @Before
    public void reset() {
        // All three flags start false, so no test inherits an allowed, a showing or an
        // already-initialized state.
        AppOpenManager.isShowingAd = MyApplication.showAdOnStart = MyApplication.adsInitialized = false;
    }

    @After
    public void resetAds() {
        MobileAds.failLoads = false;
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** The manager that MyApplication.onCreate registered. */
    private static AppOpenManager manager() {
        // Reads the private callback list by reflection. get() throws if no AppOpenManager is in
        // it, so call this only after an activity has been set up.
        List<?> callbacks = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(),
                "mActivityLifecycleCallbacks");
        return (AppOpenManager) callbacks.stream().filter(AppOpenManager.class::isInstance).findFirst().get();
    }

    /** Calls onStart; gives its first log line. */
    private static String start(AppOpenManager manager) {
        // Clearing the log first makes entry 0 the first line that onStart writes; the call throws
        // if onStart logs nothing under that tag.
        ShadowLog.reset();
        manager.onStart();
        return ShadowLog.getLogsForTag("AppOpenManager").get(0).msg;
    }

    @Test
    public void theAppShowsAFreshAppOpenAdEachTimeItComesToTheForeground() {
        ActivityController<WActivity> picker = Robolectric.buildActivity(WActivity.class).setup();
        AppOpenManager manager = manager();
        idle();
        assertTrue(MyApplication.adsInitialized);
        fb ad = manager.appOpenAd;
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // the picker allows it
        picker.pause().stop().restart().start();
        // Tasks run one at a time so the brief showing state can be seen: after the first task
        // isShowingAd is true, and after the second it is false and the ad field is null.
        shadowOf(getMainLooper()).runOneTask();
        assertTrue(AppOpenManager.isShowingAd);
        shadowOf(getMainLooper()).runOneTask();
        assertFalse(AppOpenManager.isShowingAd);
        assertNull(manager.appOpenAd);
        idle();
        // Draining the looper lets a new load finish, and the new ad must be a different object
        // from the one just shown.
        assertNotSame(ad, manager.appOpenAd);
    }

    @Test
    public void anAdShowsOnlyWhenAllowedFreshAndNoneShowing() {
        Robolectric.buildActivity(WActivity.class).setup();
        AppOpenManager manager = manager();
        idle();
        fb ad = manager.appOpenAd;
        assertEquals("Can not show ad.", start(manager));
        MyApplication.showAdOnStart = AppOpenManager.isShowingAd = true;
        // Now allowed, but an ad is already showing, so it is still refused and the ad is kept
        // unchanged.
        assertEquals("Can not show ad.", start(manager));
        idle();
        assertSame(ad, manager.appOpenAd);
        AppOpenManager.isShowingAd = false;
        // Moves the load time back by 14,400,000 ms (four hours). The stored ad then no longer
        // counts as fresh, so onStart refuses it and a replacement is loaded.
        manager.loadTimeMillis -= 4 * 3600000;
        assertEquals("Can not show ad.", start(manager));
        idle();
        assertNotSame(ad, manager.appOpenAd);
        assertEquals("Will show ad.", start(manager));

        MobileAds.failLoads = true;
        manager.appOpenAd = null;
        start(manager);
        idle();
        assertNull(manager.appOpenAd);
        // Index 2 is the third line logged since start reset the log, which is the failed load's
        // line; the ad field stays null.
        assertEquals("failed to load", ShadowLog.getLogsForTag("AppOpenManager").get(2).msg);
    }
}
