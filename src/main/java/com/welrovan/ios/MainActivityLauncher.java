/*
 * The home screen activity. onCreate puts every view into a static field so other classes can
 * reach them, and restores the wallpaper, blurred backdrop and badge counts from the launcher
 * preferences and files. It wires the long-press menu and registers for battery and signal
 * updates. It starts the badge service once per process, then posts the grid fill and requests a
 * rewarded ad. populateAppGrid builds the comma-separated package and name lists on the first run,
 * then runs IconLoaderTask.
 */
package com.welrovan.ios;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.base.ActionReceiver;
import app.base.ActivityBase;
import app.launcher.ui.AppsAdapter;
import app.launcher.ui.RewardedAdLoader;
import app.launcher.ui.SignalStrengthListener;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.hq;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import tasks.IconLoaderTask;

/**
 * The home screen: pages of app tiles on the chosen wallpaper, with a status bar and badges.
 */
public class MainActivityLauncher extends ActivityBase {
    /**
     * These statics refer to the views of the last created instance; each onCreate overwrites them
     * all.
     */
    public static View wallpaperLayout;
    public static ImageView appHoldImage;
    public static RecyclerViewPager appPager;
    public static ArrayList appItems = new ArrayList();
    public static View appDetailLayout;
    public static ViewGroup appPressLayout;
    public static TextView appInfoText;
    public static TextView shareAppText;
    public static TextView uninstallAppText;
    public static ImageView appInfoIcon;
    public static ImageView shareAppIcon;
    public static ImageView uninstallAppIcon;
    public static TextView missedCallBadge;
    public static TextView messageBadge;
    public static ImageView chargeIcon;
    public static ProgressBar loadingBar;
    public static TextView batteryText;
    public static ImageView antennaIcon;
    /**
     * True between onResume and onPause.
     */
    public static boolean isInForeground;
    /**
     * Static, so the badge service is started at most once per process, even when the activity is
     * recreated.
     */
    public static boolean isBadgeServiceStarted;

    public AdView bannerAd;
    public hq rewardedAd;
    public Activity launcherActivity = this;
    /**
     * The log tag used when a reward is earned.
     */
    public final String touchLabel = "MainActivityLauncher";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        wallpaperLayout = findViewById(R.id.wallpaperLayout);
        appHoldImage = findViewById(R.id.appHoldImage);
        appPager = findViewById(R.id.appPager);
        appDetailLayout = findViewById(R.id.appDetailLayout);
        appPressLayout = findViewById(R.id.appPressLayout);
        appInfoText = findViewById(R.id.appInfoText);
        shareAppText = findViewById(R.id.shareAppText);
        uninstallAppText = findViewById(R.id.uninstallAppText);
        appInfoIcon = findViewById(R.id.appInfoIcon);
        shareAppIcon = findViewById(R.id.shareAppIcon);
        uninstallAppIcon = findViewById(R.id.uninstallAppIcon);
        missedCallBadge = findViewById(R.id.missedCallBadge);
        messageBadge = findViewById(R.id.messageBadge);
        chargeIcon = findViewById(R.id.chargeIcon);
        loadingBar = findViewById(R.id.loadingBar);
        batteryText = findViewById(R.id.batteryText);
        antennaIcon = findViewById(R.id.antennaIcon);

        // The wallpaper and its blurred copy as VWActivity saved them; the layout's until then
        SharedPreferences prefs = getSharedPreferences("launcher", Context.MODE_PRIVATE);
        // 0 means no wallpaper was saved, since 0 is never a valid resource id, and the layout's
        // own background then stays.
        int wallpaper = prefs.getInt("wallpaper", 0);
        if (wallpaper != 0) {
            wallpaperLayout.setBackgroundResource(wallpaper);
        }
        // readImage returns null when the file is missing, so before any wallpaper is chosen the
        // layout's image stays.
        Bitmap blur = readImage(new File(getDir("imageDir", Context.MODE_PRIVATE), "blur.jpg"));
        if (blur != null) {
            appHoldImage.setImageBitmap(blur);
        }
        showCount(missedCallBadge, prefs.getInt("MissedCallNotifier", 0));
        showCount(messageBadge, prefs.getInt("com.android.mms", 0));

        // The long-press menu's entries act on the pressed app; a system entry leaves pendingTag ""
        View.OnClickListener menuEntry = v -> {
            String pkg = AppsAdapter.pendingTag;
            // An empty tag means a system entry was pressed, so no package action applies and the
            // menu stays open.
            if (pkg.equals("")) {
                return;
            }
            // The package: scheme is the form the details-settings and delete intents take for
            // naming a package.
            Uri uri = Uri.parse("package:" + pkg);
            if (v.getId() == R.id.appInfo) {
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri));
            } else if (v.getId() == R.id.shareApp) {
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + pkg);
                startActivity(Intent.createChooser(share, null));
            } else {
                startActivity(new Intent(Intent.ACTION_DELETE, uri));
            }
            // closes the menu as a tap outside it does
            appDetailLayout.performClick();
        };
        findViewById(R.id.appInfo).setOnClickListener(menuEntry);
        findViewById(R.id.shareApp).setOnClickListener(menuEntry);
        findViewById(R.id.uninstallApp).setOnClickListener(menuEntry);

        // ACTION_BATTERY_CHANGED is sticky, so ActionReceiver kind 8 gets the current state as
        // soon as it is registered.
        registerReceiver(new ActionReceiver(8, this), new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
                .listen(new SignalStrengthListener(), PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        if (!isBadgeServiceStarted) {
            isBadgeServiceStarted = true;
            startService(new Intent(this, NotificationServiceBadge.class));
        }
        // after the first layout, so the pager's size tells how many tiles fill a page
        appPager.post(() -> populateAppGrid(this));
        loadRewardedAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isInForeground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isInForeground = false;
    }

    /** The image saved in file, or null when there is none. */
    public static Bitmap readImage(File file) {
        // try-with-resources closes the stream even when decoding throws; decodeStream returns
        // null for data it cannot decode, so callers check for null either way.
        try (FileInputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** Shows count on badge, or hides the badge when it is 0. */
    public static void showCount(TextView badge, int count) {
        // count + "" makes the int text, because setText given an int reads it as a string
        // resource id.
        badge.setText(count + "");
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the pager from the "package" and "name" lists. On the first start, when they are
     * empty, they are filled from the launchable apps, this one left out, each icon saved as
     * AppListenerStatus saves it.
     */
    public static void populateAppGrid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("launcher", Context.MODE_PRIVATE);
        // An empty package list marks the first run; once the lists are saved, apps installed
        // later are not added here.
        if (prefs.getString("package", "").isEmpty()) {
            PackageManager pm = context.getPackageManager();
            Intent launchable = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            String packages = "";
            String names = "";
            for (ResolveInfo info : pm.queryIntentActivities(launchable, 0)) {
                String pkg = info.activityInfo.packageName;
                // Skips this app's own package, and prefixes a comma so that only a whole entry
                // matches: with packages "a.b," and pkg "b", ",a.b," does not contain ",b,". This
                // also keeps a single entry for an app with several launcher activities.
                if (pkg.equals(context.getPackageName()) || ("," + packages).contains("," + pkg + ",")) {
                    continue;
                }
                packages += pkg + ",";
                // Commas are stripped from labels because they separate entries; both lists stay
                // aligned by index, each entry ending in a comma.
                names += pm.getApplicationLabel(info.activityInfo.applicationInfo).toString().replace(",", "") + ",";
                AppListenerStatus.saveBitmapToFile(AppListenerStatus.drawableToBitmap(
                        pm.getApplicationIcon(info.activityInfo.applicationInfo)), pkg, context.getFilesDir() + "/");
            }
            // commit writes before returning, so IconLoaderTask below reads the saved lists.
            prefs.edit().putString("package", packages).putString("name", names).commit();
        }
        // The activity comes from the pager's context, so appPager must already be set by
        // onCreate; run is called directly, on the calling thread.
        new IconLoaderTask((Activity) appPager.getContext()).run();
    }

    public final void loadRewardedAd() {
        String adUnitId = getResources().getString(R.string.rewarded_high);
        hq.a(this, adUnitId, new ads.AdRequestWrapper(new adrequests.AdRequestBuilder(10)), new RewardedAdLoader(this, 0));
    }
}
