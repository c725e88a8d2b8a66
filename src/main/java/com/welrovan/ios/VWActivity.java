/*
 * Full-screen preview of the image resource in the static wallpaperResId, loaded again on every
 * resume. A selector panel starts pushed one screen height below its place; its buttons get
 * listener objects that receive the panel's original y, the height and codes 0 to 3, and the set
 * button slides it up. applyWallpaper stores the id, sets the image on
 * MainActivityLauncher.wallpaperLayout, blurs it into appHoldImage and writes the blurred bitmap
 * to app storage.
 */
package com.welrovan.ios;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.ActivityBase;
import app.base.FinishClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.launcher.ui.BlurUtil;
import app.launcher.ui.FinishAnimationListener;
import app.launcher.ui.SlideUpClickListener;
import app.launcher.ui.WallpaperClickListener;

public class VWActivity extends ActivityBase {
    // Variables
    public static int wallpaperResId;
    /**
     * Static editor replaced on every applyWallpaper call.
     */
    public static SharedPreferences.Editor preferences;
    public final String PREFS_NAME = "launcher";
    // Interface Items
    public ImageView img;
    public TextView set;
    public TextView cancel;
    public LinearLayout panel;
    public LinearLayout selectorLayout;
    public TextView cancelSelector;
    public WallpaperManager wallpaperManager;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup Screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title request and these flags come before setContentView, since Android rejects
        // feature requests once content exists.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Link to the View
        setContentView(R.layout.activity_vw);
        // Initialize Interface
        img = findViewById(R.id.backGround);

        set = findViewById(R.id.set);
        cancel = findViewById(R.id.cancel);
        panel = findViewById(R.id.panelSelector);
        cancelSelector = findViewById(R.id.cancelSelector);
        selectorLayout = findViewById(R.id.selector);
        // Get Wallpaper Manager
        wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
        // Hide Wallpaper Selector
        final float selectorPosition = selectorLayout.getY();
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int height = displayMetrics.heightPixels;
        // The y read before this shift is what the listeners get as the rest position; for example
        // y 0 on a 2400-pixel-tall display moves the panel to 2400, off the bottom.
        selectorLayout.setY((selectorPosition + height));
        // Implement Listeners
        findViewById(R.id.lockscreen).setOnClickListener(new WallpaperClickListener(this, selectorPosition, height, 0));
        findViewById(R.id.homescreen).setOnClickListener(new WallpaperClickListener(this, selectorPosition, height, 1));
        findViewById(R.id.both).setOnClickListener(new WallpaperClickListener(this, selectorPosition, height, 2));
        set.setOnClickListener(new SlideUpClickListener(this, selectorPosition));
        cancel.setOnClickListener(new FinishClickListener(5, this));
        cancelSelector.setOnClickListener(new WallpaperClickListener(this, selectorPosition, height, 3));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so a wallpaperResId changed while this activity was paused is
        // shown.
        img.setImageResource(wallpaperResId);
    }

    // Slide Up Animation
    public void slideSelector(final float slideUp) {
        // Animates translation rather than y, so a slideUp of 0 returns the panel to its laid-out
        // place, over 300 ms.
        selectorLayout.animate().translationY(slideUp).setDuration(300).setListener(new FinishAnimationListener(1, this));
    }

    // Apply Wallpaper
    public void applyWallpaper() {
        try {
            // The id is committed synchronously before any bitmap work, so it stays saved even if
            // a later step fails; every exception here is swallowed without any report, including
            // one from the MainActivityLauncher views.
            preferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
            preferences.putInt("wallpaper", wallpaperResId);
            preferences.commit();

            Bitmap imageBitmap = BitmapFactory.decodeResource(getResources(), wallpaperResId);
            final BitmapDrawable selectedWallpaperDrawable = new BitmapDrawable(getResources(), imageBitmap);
            MainActivityLauncher.wallpaperLayout.setBackground(selectedWallpaperDrawable);
            // The blurred copy, not the original bitmap, is what goes into appHoldImage and into
            // the saved file.
            imageBitmap = BlurUtil.blur(this, imageBitmap);
            MainActivityLauncher.appHoldImage.setImageBitmap(imageBitmap);
            MainActivityLauncher.appHoldImage.requestLayout();

            saveBlurredWallpaper(imageBitmap);
        } catch (final Exception e) {
        }
    }

    /**
     * Writes into the app-private directory from getDir, overwriting blur.jpg each time; the data
     * is PNG-encoded, for which the quality value 80 has no effect. Failures are only printed, and
     * the directory path, not the file path, is returned either way.
     */
    public String saveBlurredWallpaper(final Bitmap bitmap) {
        File file;

        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);

        file = new File(directory, "blur.jpg");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return directory.getAbsolutePath();
    }

    /**
     * Re-applies sticky immersive full-screen flags each time the window gains focus, since the
     * system can reset them while focus is elsewhere.
     */
    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
