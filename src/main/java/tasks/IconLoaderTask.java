/*
 * Reads comma-separated package and label lists from the launcher preferences. It turns each
 * package into an AppFolder with its saved PNG icon and page number and rebuilds
 * MainActivityLauncher.appItems from them. It then gives the pager an adapter over the page
 * numbers from 0 to the last, adds a banner listener while no banner is loaded, and applies a
 * pending badge position.
 */
package tasks;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;

import app.launcher.ui.AdViewPageListener;
import app.launcher.ui.AppFolder;
import app.launcher.ui.PageAdapter;

import com.welrovan.ios.MainActivityLauncher;
import com.welrovan.ios.NotificationServiceBadge;
import com.welrovan.ios.RecyclerViewPager;

import java.io.File;
import java.util.ArrayList;

/**
 * Builds the launcher's appItems from the saved lists and icons, a page at a time, and gives the
 * pager its pages.
 */
public final class IconLoaderTask implements Runnable {
    public final Activity activity;

    public IconLoaderTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SharedPreferences prefs = activity.getSharedPreferences("launcher", Context.MODE_PRIVATE);
        String[] packages = prefs.getString("package", "").split(",");
        String[] names = prefs.getString("name", "").split(",");
        RecyclerViewPager pager = MainActivityLauncher.appPager;
        // A page holds as many rows of 4 square cells as fit the pager; on page 0 item 0 takes 2x2.
        int cell = Math.max(1, pager.getWidth() / 4);
        int perPage = 4 * Math.max(1, pager.getHeight() / cell);
        MainActivityLauncher.appItems.clear();
        int page = 0;
        int onPage = 0;
        for (int i = 0; i < packages.length; i++) {
            // Empty entries are skipped; with no saved list the loop adds nothing and the pager
            // still gets page 0.
            if (packages[i].isEmpty()) {
                continue;
            }
            // Checked before each item is added, so a new page starts only when another item
            // arrives and no empty trailing page is made.
            if (onPage >= (page == 0 ? perPage - 3 : perPage)) {
                page++;
                onPage = 0;
            }
            AppFolder app = new AppFolder();
            app.packageName = packages[i];
            // split drops trailing empty labels
            app.label = i < names.length ? names[i] : "";
            app.icon = new BitmapDrawable(activity.getResources(),
                    MainActivityLauncher.readImage(new File(activity.getFilesDir(), packages[i] + ".png")));
            app.position = page;
            MainActivityLauncher.appItems.add(app);
            onPage++;
        }
        ArrayList pages = new ArrayList();
        for (int p = 0; p <= page; p++) {
            pages.add(p);
        }
        pager.setAdapter(new PageAdapter(activity, pages, 0));
        // until the banner is loaded, the first showing of page 0 loads it
        if (((MainActivityLauncher) activity).bannerAd == null) {
            pager.addPageListener(new AdViewPageListener(this));
        }
        if (NotificationServiceBadge.badgeChanged) {
            // The flag is cleared first, so the saved position is applied once for each change.
            NotificationServiceBadge.badgeChanged = false;
            pager.getLayoutManager().s0(NotificationServiceBadge.lastVisiblePosition);
        }
    }
}
