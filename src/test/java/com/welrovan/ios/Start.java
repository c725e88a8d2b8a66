/*
 * Helpers shared with LauncherTest, plus two tests that render screens to files. install registers
 * launchable apps with Robolectric's package manager, and startHome brings MainActivityLauncher up
 * as the HOME activity and drains the looper. draw renders an activity's window to a PNG. For this
 * class's tests the Config qualifiers give a 360x740 dp screen at xhdpi (720x1480 pixels), and
 * NATIVE mode makes the drawing real. Output goes under target/, which must exist, or the file
 * streams fail to open.
 */
package com.welrovan.ios;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import app.launcher.ui.AppFolder;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The start (the README's start command; the plain test run leaves it out): the launcher as
 * Android starts it for HOME, with a few apps installed; prints what it shows, draws target/start.png.
 * Also the wallpaper picker from its own launcher entry.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class Start {
    /** Installs a launchable app in the host's package manager, its icon a square of color. */
    static void install(String pkg, String label, int color) {
        // The MAIN/LAUNCHER filter makes the component show up when launchable activities are
        // queried. The label sits on its applicationInfo, and the icon is a single-colour
        // ColorDrawable.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main).applicationInfo.nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
        pm.setApplicationIcon(pkg, new ColorDrawable(color));
    }

    static MainActivityLauncher startHome() {
        MainActivityLauncher home = Robolectric.buildActivity(MainActivityLauncher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        shadowOf(getMainLooper()).idle();
        return home;
    }

    @Test
    public void start() throws Exception {
        String[] labels = {"Mail", "Maps", "Music", "Notes", "Photos", "Camera", "Clock", "Weather", "Files"};
        for (int i = 0; i < labels.length; i++) {
            // Colours are opaque, taken from the low 24 bits of multiples of 0x3A7BD5. For i=0,
            // 0x3A7BD5*3 = 0xAF737F, giving 0xFFAF737F. For i=2 the product 0x1246B29 masks to
            // 0x246B29, so overflow never reaches the alpha byte.
            install("org.example." + labels[i].toLowerCase(), labels[i], 0xFF000000 | (0x3A7BD5 * (i + 3) & 0xFFFFFF));
        }
        MainActivityLauncher home = startHome();
        // Level 80 with status 2 (charging), so the printed status bar line ends with ",
        // charging".
        home.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80).putExtra("status", 2));
        shadowOf(getMainLooper()).idle();
        for (Object item : MainActivityLauncher.appItems) {
            System.out.println("page " + ((AppFolder) item).position + ": " + ((AppFolder) item).label);
        }
        System.out.println("status bar: battery " + MainActivityLauncher.batteryText.getText()
                + (MainActivityLauncher.chargeIcon.getVisibility() == View.VISIBLE ? ", charging" : ""));
        draw(home, "target/start.png");
    }

    /** The wallpaper picker as Android starts it from its own launcher entry: target/wallpapers.png. */
    @Test
    public void wallpapers() throws Exception {
        WActivity picker = Robolectric.buildActivity(WActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        shadowOf(getMainLooper()).idle();
        // The tiles are the children of scrMain's first child.
        ViewGroup tiles = (ViewGroup) ((ViewGroup) picker.findViewById(R.id.scrMain)).getChildAt(0);
        System.out.println("wallpapers: " + picker.getTitle() + ", " + tiles.getChildCount() + " tiles");
        draw(picker, "target/wallpapers.png");
    }

    /** Draws activity's window into a PNG at path. */
    static void draw(Activity activity, String path) throws Exception {
        View screen = activity.getWindow().getDecorView();
        // The decor view must already be laid out, because createBitmap throws for a zero width or
        // height.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // PNG is lossless, so the quality value 100 has no effect on the output.
        try (FileOutputStream out = new FileOutputStream(path)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
