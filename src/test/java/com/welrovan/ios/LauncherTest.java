/*
 * End-to-end checks of MainActivityLauncher started as the HOME activity through Start.startHome.
 * Results are read from the launcher's static views and lists and from the "launcher" shared
 * preferences. Those preferences hold the comma-ended package and name lists, badge counts and the
 * wallpaper. Apps come from Start.install in the package manager, from lists written before start,
 * or from both. Package changes go through AppListenerStatus.onReceive and notifications through
 * NotificationServiceBadge, each followed by idling the main looper so posted work lands before
 * the assertions. Static flags and indexes that these paths change are reset after every test.
 */
package com.welrovan.ios;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.launcher.ui.AppFolder;
import app.launcher.ui.AppsAdapter;
import app.launcher.ui.PageAdapter;

import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.SignalStrengthBuilder;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The launcher reads and writes this same preferences file; mode 0 is MODE_PRIVATE.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("launcher", 0);

    @After
    public void resetStatics() {
        MobileAds.failLoads = false;
        MainActivityLauncher.isBadgeServiceStarted = false;
        AppListenerStatus.removedIndex = -1;
        NotificationServiceBadge.badgeChanged = false;
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    private void saveApps(String packages, String names) {
        // commit writes at once and returns only when the values are stored, so a launcher started
        // next sees them.
        prefs.edit().putString("package", packages).putString("name", names).commit();
    }

    /** Tile i of page 0. */
    private static View tile(int i) {
        // Tile i is child i of page 0's recyclerPage grid, counted in the grid's child order.
        return ((ViewGroup) MainActivityLauncher.appPager.getLayoutManager().r(0).findViewById(R.id.recyclerPage)).getChildAt(i);
    }

    private String started() {
        Intent next = shadowOf(app).getNextStartedActivity();
        // Gives the next started activity as "action data package", with a literal "null" for
        // missing parts, or null if nothing was started. Each call consumes that intent, so a
        // second call sees the next one.
        return next == null ? null : next.getAction() + " " + next.getDataString() + " " + next.getPackage();
    }

    private static String labels() {
        StringBuilder shown = new StringBuilder();
        for (Object item : MainActivityLauncher.appItems) {
            shown.append(((AppFolder) item).label).append(',');
        }
        return shown.toString();
    }

    @Test
    public void homeStartShowsSavedStateFillsGridAndLoadsAds() throws Exception {
        // Before start the preferences hold the wallpaper resource, 3 missed calls and 2 messages,
        // which the badge assertions below expect to see.
        prefs.edit().putInt("wallpaper", R.raw.bg_b2).putInt("MissedCallNotifier", 3).putInt("com.android.mms", 2).commit();
        // A 4x4 PNG is written under the name blur.jpg in imageDir before start; a later check
        // expects appHoldImage to have a drawable.
        try (FileOutputStream out = new FileOutputStream(new File(app.getDir("imageDir", 0), "blur.jpg"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 80, out);
        }
        Start.install("ex.mail", "Mail", 0xFF007AFF);
        Start.install("ex.maps", "Maps", 0xFF34C759);
        MainActivityLauncher home = Start.startHome();
        // With no saved lists, the two installed apps are written back as the package list, each
        // followed by a comma, and each app's icon is saved as <package>.png in the files dir.
        assertEquals("ex.mail,ex.maps,", prefs.getString("package", ""));
        assertTrue(new File(app.getFilesDir(), "ex.maps.png").exists());
        assertEquals("Mail,Maps,", labels());
        assertEquals("Maps", ((TextView) tile(1).findViewById(R.id.appLabel)).getText().toString());
        assertEquals(R.raw.bg_b2, resId(MainActivityLauncher.wallpaperLayout.getBackground()));
        assertNotNull(MainActivityLauncher.appHoldImage.getDrawable());
        assertEquals("3", MainActivityLauncher.missedCallBadge.getText().toString());
        assertEquals(View.VISIBLE, MainActivityLauncher.messageBadge.getVisibility());
        assertEquals(NotificationServiceBadge.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // the rewarded ad was loaded and shown, the banner loaded when page 0 showed
        assertNotNull(home.rewardedAd);
        // Exactly one line is logged under touchLabel by the time startup finishes.
        assertEquals(1, ShadowLog.getLogsForTag(home.touchLabel).size());
        assertEquals(1, home.bannerAd.getChildCount());
        // the weaker the signal, the fewer the bars
        for (int[] c : new int[][] {{-100, R.mipmap.ant1}, {-60, R.mipmap.ant4}, {-45, R.mipmap.ant5}}) {
            shadowOf(app.getSystemService(TelephonyManager.class)).setSignalStrength(SignalStrengthBuilder.newBuilder()
                    .setCellSignalStrengths(List.of(CellSignalStrengthLteBuilder.newBuilder().setRsrp(c[0]).build())).build());
            assertEquals(c[1], resId(MainActivityLauncher.antennaIcon.getDrawable()));
        }
    }

    @Test
    public void batteryShowsLevelColourAndCharging() {
        Start.startHome();
        // white above 20, yellow from 20, red from 10, green while charging (2) or full (5)
        int[][] cases = {{21, 3, R.drawable.white_progress}, {20, 3, R.drawable.yellow_progress},
                {10, 3, R.drawable.red_progress}, {10, 2, R.drawable.green_progress}, {100, 5, R.drawable.green_progress}};
        for (int[] c : cases) {
            // Status 2, 3 and 5 are BatteryManager's charging, discharging and full values; the
            // charge icon is gone only for 3.
            app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", c[0]).putExtra("status", c[1]));
            idle();
            assertEquals(c[2], resId(MainActivityLauncher.loadingBar.getProgressDrawable()));
            assertEquals(c[1] == 3, MainActivityLauncher.chargeIcon.getVisibility() == View.GONE);
            assertEquals(c[0], MainActivityLauncher.loadingBar.getProgress());
            // Both the bar's progress and the text follow the level, for example 21 and "21%".
            assertEquals(c[0] + "%", MainActivityLauncher.batteryText.getText().toString());
        }
    }

    private void startWith100Apps() {
        StringBuilder packages = new StringBuilder();
        for (int i = 0; i < 100; i++) {
            packages.append("p").append(i).append(',');
        }
        // Packages and names are the same strings, p0 to p99, and none of them is installed.
        saveApps(packages.toString(), packages.toString());
        Start.startHome();
    }

    @Test
    public void pagesFillOneScreenWithItemZeroAsTwoByTwo() {
        startWith100Apps();
        // 100 slots are enough, since 100 apps cannot reach more than 100 pages.
        int[] perPage = new int[100];
        for (Object item : MainActivityLauncher.appItems) {
            perPage[((AppFolder) item).position]++;
        }
        // Rows per page is the pager height over the width of one column. For example, a 400x800
        // pager gives 8 rows: page 0 holds 32 - 3 = 29, because item 0's 2x2 cell uses four slots,
        // and page 1 holds 32.
        int rows = MainActivityLauncher.appPager.getHeight() / (MainActivityLauncher.appPager.getWidth() / 4);
        assertEquals(4 * rows - 3, perPage[0]);
        assertEquals(4 * rows, perPage[1]);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tileShowsBadgeOpensAppAndLongPressMenuActsOnItsPackage() {
        Start.install("ex.mail", "Mail", 0xFF007AFF);
        // The second entry, system*--phone, is a system entry with no installed package behind it.
        saveApps("ex.mail,system*--phone,", "Mail,Phone,");
        Bitmap icon = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        icon.eraseColor(0xFF007AFF);
        // The saved icon is a solid 0xFF007AFF square, so the press preview's centre pixel can be
        // compared with it. NATIVE graphics mode makes those pixels real.
        AppListenerStatus.saveBitmapToFile(icon, "ex.mail", app.getFilesDir() + "/");
        prefs.edit().putInt("ex.mail", 4).commit();
        Start.startHome();
        assertEquals("4", ((TextView) tile(0).findViewById(R.id.appBadge)).getText().toString());
        assertEquals(View.GONE, tile(1).findViewById(R.id.appBadge).getVisibility());
        tile(0).performClick();
        assertEquals(Intent.ACTION_MAIN + " null ex.mail", started());

        View menu = MainActivityLauncher.appDetailLayout;
        int[] entries = {R.id.appInfo, R.id.shareApp, R.id.uninstallApp};
        String[] expected = {Settings.ACTION_APPLICATION_DETAILS_SETTINGS + " package:ex.mail null",
                Intent.ACTION_CHOOSER + " null null", Intent.ACTION_DELETE + " package:ex.mail null"};
        for (int i = 0; i < 3; i++) {
            // Each round opens the menu afresh, because the previous entry's click hid it and
            // emptied appPressLayout.
            tile(0).performLongClick();
            assertEquals("ex.mail", AppsAdapter.pendingTag);
            assertEquals(1, MainActivityLauncher.appPressLayout.getChildCount());
            // the preview is the icon's frame: about square, the icon in its middle, smaller than the tile
            Bitmap shot = ((BitmapDrawable) ((ImageView) MainActivityLauncher.appPressLayout.getChildAt(0)).getDrawable()).getBitmap();
            int iconSide = tile(0).findViewById(R.id.appIconView).getWidth();
            assertTrue(Math.abs(shot.getWidth() - shot.getHeight()) <= 2 && shot.getWidth() >= iconSide);
            assertTrue(shot.getWidth() < tile(0).getWidth() && shot.getHeight() < tile(0).getHeight());
            assertEquals(0xFF007AFF, shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2));
            // 150 ms lets the menu's show step run before its position is read.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(150));
            // the menu sits below the pressed icon
            assertTrue(menu.findViewById(R.id.appMenu).getY() > tile(0).getBottom() - tile(0).getHeight() / 2);
            menu.findViewById(entries[i]).performClick();
            // Entries in turn: the app-details settings screen for ex.mail, a chooser (the share),
            // and a delete request for ex.mail.
            assertEquals(expected[i], started());
            assertEquals(View.GONE, menu.getVisibility());
            assertEquals(0, MainActivityLauncher.appPressLayout.getChildCount());
        }
        // a system entry: the entries do nothing; a tap outside closes the menu
        tile(1).performLongClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(150));
        // A system entry leaves pendingTag empty and shows the inactive delete icon, so the
        // entries below start nothing.
        assertEquals("", AppsAdapter.pendingTag);
        assertEquals(R.mipmap.delete_deact, resId(MainActivityLauncher.uninstallAppIcon.getDrawable()));
        for (int entry : entries) {
            menu.findViewById(entry).performClick();
        }
        assertNull(started());
        assertEquals(View.VISIBLE, menu.getVisibility());
        menu.performClick();
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals(0, MainActivityLauncher.appPressLayout.getChildCount());
    }

    @Test
    public void failedRewardedLoadsFallBackToMiddleThenNormalThenStartOver() {
        MainActivityLauncher home = Start.startHome();
        // Round n lets exactly n queued main-looper tasks run while loads fail, then allows loads
        // again. Each round must still end with a loaded ad and a "Reward earned" line; the log is
        // cleared per round so index 0 belongs to that round.
        for (int fails = 1; fails <= 3; fails++) {
            ShadowLog.clear();
            home.rewardedAd = null;
            MobileAds.failLoads = true;
            home.loadRewardedAd();
            for (int i = 0; i < fails; i++) {
                shadowOf(getMainLooper()).runOneTask();
            }
            assertNull(home.rewardedAd);
            MobileAds.failLoads = false;
            idle();
            assertNotNull(home.rewardedAd);
            assertEquals("Reward earned", ShadowLog.getLogsForTag(home.touchLabel).get(0).msg);
        }
    }

    private void packageBroadcast(String action, String pkg, boolean removed) {
        // Calls the receiver directly with a package: URI, a fixed uid and the data-removed flag,
        // then idles so its posted work finishes.
        new AppListenerStatus().onReceive(app, new Intent(action, Uri.parse("package:" + pkg))
                .putExtra(Intent.EXTRA_UID, 10100).putExtra(Intent.EXTRA_DATA_REMOVED, removed));
        idle();
    }

    @Test
    public void packageChangesKeepTheListsAndTheGrid() {
        Start.install("ex.notes", "Notes", 0xFFFFCC00);
        Start.install("com.android.chrome", "Chrome", 0xFFFF3B30);
        saveApps("ex.mail,ex.maps,", "Mail,Maps,");
        MainActivityLauncher home = Start.startHome();
        packageBroadcast(Intent.ACTION_PACKAGE_ADDED, "ex.notes", false);
        packageBroadcast(Intent.ACTION_PACKAGE_ADDED, "com.android.chrome", false);
        // Chrome is installed and ex.missing is not, yet neither ends up in the list; only
        // ex.notes is added to the saved two.
        packageBroadcast(Intent.ACTION_PACKAGE_ADDED, "ex.missing", false);
        // an update: removed without its data, then added again
        packageBroadcast(Intent.ACTION_PACKAGE_REMOVED, "ex.notes", false);
        packageBroadcast(Intent.ACTION_PACKAGE_ADDED, "ex.notes", false);
        assertEquals("ex.mail,ex.maps,ex.notes,", prefs.getString("package", ""));
        assertTrue(new File(app.getFilesDir(), "ex.notes.png").exists());
        assertEquals("Mail,Maps,Notes,", labels());
        // in the foreground only the long-pressed tile goes
        tile(2).performLongClick();
        // A removal with its data gone shrinks the saved list, and the shown adapter keeps the
        // remaining two apps.
        packageBroadcast(Intent.ACTION_PACKAGE_REMOVED, "ex.notes", true);
        assertEquals("ex.mail,ex.maps,", prefs.getString("package", ""));
        assertEquals(2, PageAdapter.pageAdapter.apps.size());
        // in the background the grid is built again
        home.onPause();
        // After onPause the launcher counts as being in the background.
        packageBroadcast(Intent.ACTION_PACKAGE_REMOVED, "ex.mail", true);
        assertEquals("Maps,", prefs.getString("name", ""));
        assertEquals("Maps,", labels());
        // an empty last label lets a removal through too
        saveApps("ex.maps,ex.blank,", "Maps,,");
        // Removing ex.maps from "ex.maps,ex.blank," with names "Maps,," leaves "ex.blank,".
        packageBroadcast(Intent.ACTION_PACKAGE_REMOVED, "ex.maps", true);
        assertEquals("ex.blank,", prefs.getString("package", ""));
    }

    private static StatusBarNotification notification(String pkg, String tag, String text) {
        Notification shown = new Notification();
        shown.extras.putString(Notification.EXTRA_TEXT, text);
        // The package serves as both package and op package: id 1, the given tag, uid 10100, pid
        // 0, no override group key and post time 0.
        return new StatusBarNotification(pkg, pkg, 1, tag, 10100, 0, shown, Process.myUserHandle(), null, 0);
    }

    @Test
    public void notificationsKeepTheCountsAndBadges() {
        startWith100Apps();
        NotificationServiceBadge service = Robolectric.buildService(NotificationServiceBadge.class).create().get();
        service.onNotificationPosted(notification("com.android.phone", "MissedCallNotifier", null), null);
        // The MissedCallNotifier tag from com.android.phone counts as one missed call.
        assertEquals("1", MainActivityLauncher.missedCallBadge.getText().toString());
        for (String text : new String[] {"hi", "hi", "later"}) {
            service.onNotificationPosted(notification("com.android.mms", null, text), null);
        }
        // Three posts with texts hi, hi and later give 2: the repeated text is counted once.
        assertEquals("2", MainActivityLauncher.messageBadge.getText().toString());
        // a badge change rebuilds the grid and returns to the page shown
        MainActivityLauncher.appPager.getLayoutManager().s0(2);
        idle();
        service.onNotificationPosted(notification("p0", "chat", "hello"), null);
        idle();
        // The badge count is stored under the posting package's name.
        assertEquals(1, prefs.getInt("p0", 0));
        // After the rebuild the pager is back on page 2, the page set before the post.
        assertEquals(2, ((GridLayoutManager) MainActivityLauncher.appPager.getLayoutManager()).P0());
        service.onNotificationRemoved(notification("p0", "chat", "hello"));
        // Removing that notification sets the stored count back to 0.
        assertEquals(0, prefs.getInt("p0", 0));
    }
}
