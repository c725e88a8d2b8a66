/*
 * Positions a press menu once it has been laid out, and wires a tap on its screen to close the
 * menu. Sizes are read in run, so it has to run after layout, when getHeight and getWidth are no
 * longer 0. It reads MainActivityLauncher's static layouts.
 */
package feedback;

import android.view.View;
import android.widget.ImageView;

import app.launcher.ui.AppLongClickListener;

import com.welrovan.ios.MainActivityLauncher;
import com.welrovan.ios.R;

/**
 * Runs once the shown menu is laid out: places it below the pressed icon at (x, y), or above it
 * where it would leave the screen, and lets a tap outside close it and remove the preview.
 */
public final class PressPreviewTask implements Runnable {
    public final AppLongClickListener listener;
    public final int x;
    public final int y;
    public final ImageView preview;

    public PressPreviewTask(AppLongClickListener listener, int x, int y, ImageView preview) {
        this.listener = listener;
        this.x = x;
        this.y = y;
        this.preview = preview;
    }

    @Override
    public void run() {
        View screen = MainActivityLauncher.appDetailLayout;
        View menu = screen.findViewById(R.id.appMenu);
        int top = y + listener.holder.appIconView.getHeight() + 15;
        // Example: y 1800, icon 150, menu 400, screen 2200. Top becomes 1965, and 1965 + 400
        // exceeds 2200, so the menu goes above at 1800 - 15 - 400 = 1385.
        if (top + menu.getHeight() > screen.getHeight()) {
            top = y - 15 - menu.getHeight();
        }
        // x is clamped so the menu's right edge stays on screen: screen 1080, menu 300 and x 900
        // give 780. The max with 0 keeps the left and top edges from going negative.
        menu.setX(Math.max(0, Math.min(x, screen.getWidth() - menu.getWidth())));
        menu.setY(Math.max(0, top));
        // A tap anywhere on the detail screen hides it and removes the preview image from the
        // press layout.
        screen.setOnClickListener(v -> {
            v.setVisibility(View.GONE);
            MainActivityLauncher.appPressLayout.removeView(preview);
        });
    }
}
