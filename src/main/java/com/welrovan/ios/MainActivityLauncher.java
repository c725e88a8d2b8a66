package com.welrovan.ios;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.base.ActivityBase;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.hq;

import java.util.ArrayList;

/**
 * The home screen: pages of app tiles on the chosen wallpaper, with a status bar and badges.
 */
public class MainActivityLauncher extends ActivityBase {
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
    public static boolean isInForeground;
    public static boolean isBadgeServiceStarted;

    public AdView bannerAd;
    public hq rewardedAd;
    public Activity launcherActivity = this;
    public final String touchLabel = "MainActivityLauncher";

    public static void populateAppGrid(Context context) {
    }

    public final void loadRewardedAd() {
    }
}
