/*
 * Shows a screen of wallpaper tiles and runs the ad flow around opening VWActivity. onCreate sets
 * the request configuration, initializes the ads library, starts an interstitial load, schedules a
 * start-up ad task and wires each tile to listeners built with this activity and an integer code.
 * onResume loads the banner once and calls mq.a with the rewarded-interstitial unit on every
 * resume. showInterstitial prefers rewardedAd, falls back to interstitialAd, and otherwise opens
 * VWActivity directly. Reward and navigation are linked through pendingVw: onRewardEarned sets it,
 * and the next onResume clears it and starts VWActivity.
 */
package com.welrovan.ios;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import ads.AdRequestConfiguration;
import ads.AdRequestWrapper;
import ads.RewardListener;

import app.base.ActivityBase;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.lq;
import com.google.android.gms.internal.ads.mq;
import com.google.android.gms.internal.ads.xp;

import compat.ColorLoader;

import wrappers.RemoteWrapper;

import setup.AdInitializer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import logging.AdLogger;

import adrequests.AdRequestBuilder;

import interstitial.InterstitialAd;

import app.launcher.ui.BackgroundSelectListener;
import app.launcher.ui.InterstitialCallback;
import app.launcher.ui.PickerTiles;
import app.launcher.ui.RewardedInterstitialCallback;
import app.launcher.ui.ShowAdOnStartTask;
import app.launcher.ui.OtherBackgroundClickListener;

public class WActivity extends ActivityBase implements RewardListener {

    /**
     * Looked up and loaded only in onResume, and only while it is still null, so the banner gets a
     * single loadAd call per activity instance.
     */
    public AdView adView;
    /**
     * Built in onCreate and replaced in every onResume after the banner check, so the banner's one
     * load uses the instance built in onCreate.
     */
    public AdRequestWrapper adRequest;
    /**
     * When non-null, showInterstitial uses it ahead of interstitialAd; onResume resets it to null
     * before each new request.
     */
    public mq rewardedAd = null;
    /**
     * Second choice in showInterstitial, consulted only while rewardedAd is null.
     */
    public InterstitialAd interstitialAd = null;

    /**
     * Set by onRewardEarned and consumed by the next onResume, which clears it before calling
     * openVwActivity, so each reward leads to one start.
     */
    public boolean pendingVw = false;
    public boolean interstitialShown = false;

    /**
     * Builds a fresh request wrapper instead of reusing the adRequest field; the load's outcome is
     * handled by InterstitialCallback with this activity, not returned here.
     */
    public final void loadInterstitial() {
        String interstitialId = getResources().getString(R.string.wallpaper_interstitial_id);
        AdRequestWrapper adRequest = new AdRequestWrapper(new AdRequestBuilder(10));
        InterstitialAd.load(this, interstitialId, adRequest, new InterstitialCallback(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_w);

        // The configuration is set before AdInitializer.initialize and before any request wrapper
        // in this method is built.
        List<String> testDeviceIds = Arrays.asList("7921A7B6F3CAC9E7DE5CD654BF0FC5CD");
        MobileAds.setRequestConfiguration(new AdRequestConfiguration(-1, -1, null, new ArrayList<>(testDeviceIds)));
        AdInitializer.getInstance().initialize(this, null);

        // Built here so that the first onResume already has a request for the banner load.
        adRequest = new AdRequestWrapper(new AdRequestBuilder(10));
        loadInterstitial();

        // Handler() binds to the looper of the thread running onCreate, so ShowAdOnStartTask runs
        // there once, about 1000 ms after this line.
        new Handler().postDelayed(new ShowAdOnStartTask(26, this), 1000L);
        // setStatusBarColor exists from API 21 and only shows when the window draws system bar
        // backgrounds and the status bar is not translucent, hence the two flag changes first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(ColorLoader.getColor(this, R.color.colorPrimary));
        }
        LinearLayout btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new BackgroundSelectListener(this, 20));
        // Each setMoreListener call gets the view returned by the call nested inside it plus the
        // next tile id, so the chain runs from the innermost call outward: code 1 with selectWall1
        // and the selectWall2 id, then 12 with selectWall3, then 23 with selectWall4. The view
        // returned last gets OtherBackgroundClickListener with code 4.
        PickerTiles.setMoreListener(this, 23,
                PickerTiles.setMoreListener(this, 12,
                PickerTiles.setMoreListener(this, 1, findViewById(R.id.selectWall1),
                R.id.selectWall2), R.id.selectWall3),
                R.id.selectWall4).setOnClickListener(new OtherBackgroundClickListener(this, 4));
        // These three tiles take plain click listeners with codes 10, 11 and 12.
        findViewById(R.id.selectWall5).setOnClickListener(new OtherBackgroundClickListener(this, 10));
        findViewById(R.id.selectWall6).setOnClickListener(new OtherBackgroundClickListener(this, 11));
        findViewById(R.id.selectWall7).setOnClickListener(new OtherBackgroundClickListener(this, 12));
        // Same nesting read from the innermost call outward: setSelectListener with code 0 starts
        // from the selectWall8 view and the selectWall9 id, the select calls continue with rising
        // codes and ids, then the setMoreListener calls wrap that result starting at code 0. The
        // view returned by the outermost call takes OtherBackgroundClickListener with code 0.
        PickerTiles.setMoreListener(this, 29,
                PickerTiles.setMoreListener(this, 28,
                PickerTiles.setMoreListener(this, 27,
                PickerTiles.setMoreListener(this, 26,
                PickerTiles.setMoreListener(this, 25,
                PickerTiles.setMoreListener(this, 24,
                PickerTiles.setMoreListener(this, 22,
                PickerTiles.setMoreListener(this, 21,
                PickerTiles.setMoreListener(this, 20,
                PickerTiles.setMoreListener(this, 19,
                PickerTiles.setMoreListener(this, 18,
                PickerTiles.setMoreListener(this, 17,
                PickerTiles.setMoreListener(this, 16,
                PickerTiles.setMoreListener(this, 15,
                PickerTiles.setMoreListener(this, 14,
                PickerTiles.setMoreListener(this, 13,
                PickerTiles.setMoreListener(this, 11,
                PickerTiles.setMoreListener(this, 10,
                PickerTiles.setMoreListener(this, 9,
                PickerTiles.setMoreListener(this, 8,
                PickerTiles.setMoreListener(this, 7,
                PickerTiles.setMoreListener(this, 6,
                PickerTiles.setMoreListener(this, 5,
                PickerTiles.setMoreListener(this, 4,
                PickerTiles.setMoreListener(this, 3,
                PickerTiles.setMoreListener(this, 2,
                PickerTiles.setMoreListener(this, 0,
                PickerTiles.setSelectListener(this, 29,
                PickerTiles.setSelectListener(this, 28,
                PickerTiles.setSelectListener(this, 27,
                PickerTiles.setSelectListener(this, 26,
                PickerTiles.setSelectListener(this, 25,
                PickerTiles.setSelectListener(this, 24,
                PickerTiles.setSelectListener(this, 23,
                PickerTiles.setSelectListener(this, 22,
                PickerTiles.setSelectListener(this, 21,
                PickerTiles.setSelectListener(this, 19,
                PickerTiles.setSelectListener(this, 18,
                PickerTiles.setSelectListener(this, 17,
                PickerTiles.setSelectListener(this, 16,
                PickerTiles.setSelectListener(this, 15,
                PickerTiles.setSelectListener(this, 14,
                PickerTiles.setSelectListener(this, 13,
                PickerTiles.setSelectListener(this, 12,
                PickerTiles.setSelectListener(this, 11,
                PickerTiles.setSelectListener(this, 10,
                PickerTiles.setSelectListener(this, 9,
                PickerTiles.setSelectListener(this, 8,
                PickerTiles.setSelectListener(this, 7,
                PickerTiles.setSelectListener(this, 6,
                PickerTiles.setSelectListener(this, 5,
                PickerTiles.setSelectListener(this, 4,
                PickerTiles.setSelectListener(this, 3,
                PickerTiles.setSelectListener(this, 2,
                PickerTiles.setSelectListener(this, 1,
                PickerTiles.setSelectListener(this, 0, findViewById(R.id.selectWall8),
                R.id.selectWall9), R.id.selectWall10),
                R.id.selectWall11), R.id.selectWall12),
                R.id.selectWall13), R.id.selectWall14),
                R.id.selectWall15), R.id.selectWall16),
                R.id.selectWall17), R.id.selectWall18),
                R.id.selectWall19), R.id.selectWall20),
                R.id.selectWall21), R.id.selectWall22),
                R.id.selectWall23), R.id.selectWall24),
                R.id.selectWall25), R.id.selectWall26),
                R.id.selectWall27), R.id.selectWall28),
                R.id.selectWall29), R.id.selectWall30),
                R.id.selectWall31), R.id.selectWall32),
                R.id.selectWall33), R.id.selectWall35),
                R.id.selectWall36), R.id.selectWall37),
                R.id.selectWall38), R.id.selectWall39),
                R.id.selectWall40), R.id.selectWall41),
                R.id.selectWall42), R.id.selectWall43),
                R.id.selectWall44), R.id.selectWall45),
                R.id.selectWall46), R.id.selectWall47),
                R.id.selectWall48), R.id.selectWall49),
                R.id.selectWall50), R.id.selectWall51),
                R.id.selectWall52), R.id.selectWall53),
                R.id.selectWall54), R.id.selectWall55),
                R.id.selectWall56), R.id.selectWall57),
                R.id.selectWall58), R.id.selectWall59),
                R.id.selectWall60), R.id.selectWall61),
                R.id.selectWall62), R.id.selectWall63),
                R.id.selectWall64), R.id.selectWall65)
                .setOnClickListener(new OtherBackgroundClickListener(this, 0));
        // Codes 1 to 9 in this run skip 4, which goes to the listener at the end of the first
        // setMoreListener chain.
        findViewById(R.id.selectWall66).setOnClickListener(new OtherBackgroundClickListener(this, 1));
        findViewById(R.id.selectWall67).setOnClickListener(new OtherBackgroundClickListener(this, 2));
        findViewById(R.id.selectWall68).setOnClickListener(new OtherBackgroundClickListener(this, 3));
        findViewById(R.id.selectWall69).setOnClickListener(new OtherBackgroundClickListener(this, 5));
        findViewById(R.id.selectWall70).setOnClickListener(new OtherBackgroundClickListener(this, 6));
        findViewById(R.id.selectWall71).setOnClickListener(new OtherBackgroundClickListener(this, 7));
        findViewById(R.id.selectWall72).setOnClickListener(new OtherBackgroundClickListener(this, 8));
        findViewById(R.id.selectWall73).setOnClickListener(new OtherBackgroundClickListener(this, 9));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked before the ad reloads, so a reward recorded before the pause leads straight to
        // VWActivity on return.
        if (pendingVw) {
            pendingVw = false;
            openVwActivity();
        }
        if (adView == null) {
            adView = findViewById(R.id.adView);
            adView.loadAd(adRequest);
        }
        // Replaced only after the banner has taken the current wrapper.
        adRequest = new AdRequestWrapper(new AdRequestBuilder(10));
        // Cleared before the new request, so until the field is assigned again showInterstitial
        // falls through to interstitialAd or openVwActivity.
        rewardedAd = null;

        // Uses its own new wrapper, not the adRequest field; the request's outcome reaches this
        // activity only through RewardedInterstitialCallback.
        mq.a(this, getResources().getString(R.string.wallpaper_rewarded_interstitial_id), new AdRequestWrapper(new AdRequestBuilder(10)), new RewardedInterstitialCallback(this));
    }

    /**
     * Picks one route in order: rewardedAd, then interstitialAd, then VWActivity with no ad. When
     * rewardedAd is set, its c object gets this activity in w, and if a is non-null it goes to
     * a.U2 before a.l0 gets a RemoteWrapper of this activity. If a is null, nothing happens and no
     * fallback runs.
     */
    public final void showInterstitial() {
        mq ad = rewardedAd;
        if (ad != null) {
            lq callbacks = ad.c;
            callbacks.w = this;
            xp remote = ad.a;
            if (remote != null) {
                try {
                    remote.U2(callbacks);
                    remote.l0(new RemoteWrapper(this));
                } catch (RemoteException e) {
                    AdLogger.log("#007 Could not call remote method.", e);
                }
            }
        }
        else if (interstitialAd != null) interstitialAd.show(this);
        else openVwActivity();
    }

    /**
     * Serves both as the no-ad fallback and as the step after a reward; each call issues its own
     * startActivity.
     */
    public final void openVwActivity() { startActivity(new Intent(this, VWActivity.class)); }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);

        // Reapplied every time focus returns, the usual way to keep immersive mode after a dialog
        // or another window has taken focus.
        if (hasFocus)
        {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            // hide nav bar
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            // hide status bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    public final void onRewardEarned() {
        pendingVw = true;
    }

}
