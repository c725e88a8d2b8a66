/*
 * Binds a list of AppFolder entries to AppViewHolder tiles: a returns the list's size, f inflates
 * app_item without attaching it to the parent, and e fills the tile at a position with its icon,
 * label, badge and both click handlers. The badge count is read from the launcher preferences
 * under the app's package name; its default of 0 hides the badge.
 */
package app.launcher.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d1_2;
import androidx.recyclerview.widget.f0_2;

import com.welrovan.ios.MainActivityLauncher;
import com.welrovan.ios.R;

import java.util.ArrayList;

/**
 * One page's app tiles: icon, label and the package's badge count; a tap opens the app, a long
 * press opens the menu.
 */
public final class AppsAdapter extends f0_2 {
    /** The long-pressed app's package that the menu acts on; "" for a system entry. */
    public static String pendingTag = "";
    public final Context context;
    public final ArrayList apps;

    public AppsAdapter(Context context, ArrayList apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public int a() {
        return apps.size();
    }

    @Override
    public d1_2 f(RecyclerView parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(context).inflate(R.layout.app_item, parent, false));
    }

    @Override
    public void e(d1_2 holder, int position) {
        AppViewHolder tile = (AppViewHolder) holder;
        AppFolder app = (AppFolder) apps.get(position);
        tile.appIconView.setImageDrawable(app.icon);
        tile.label.setText(app.label);
        MainActivityLauncher.showCount(tile.badge, context.getSharedPreferences("launcher", Context.MODE_PRIVATE).getInt(app.packageName, 0));
        tile.a.setOnClickListener(v -> {
            // getLaunchIntentForPackage returns null when the package has no launchable activity,
            // e.g. after an uninstall, and the tap then does nothing.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(app.packageName);
            if (launch != null) {
                context.startActivity(launch);
            }
        });
        tile.a.setOnLongClickListener(new AppLongClickListener(this, position, tile));
    }
}
