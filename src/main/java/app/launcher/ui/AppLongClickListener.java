/*
 * Long-press handler for one app cell. It records the pressed position, fills and shows the shared
 * app menu on MainActivityLauncher, vibrates for 70 ms, and lays a bitmap snapshot of the cell
 * over the press layout. Entries whose package name contains "system*--" get greyed menu items and
 * an empty pendingTag. Others get dark labels, a red uninstall label and their package name as
 * pendingTag. After 150 ms a PressPreviewTask receives this listener, the icon's screen position
 * and the snapshot.
 */
package app.launcher.ui;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welrovan.ios.AppListenerStatus;
import com.welrovan.ios.MainActivityLauncher;
import com.welrovan.ios.R;

import feedback.PressPreviewTask;

public final class AppLongClickListener implements View.OnLongClickListener {
    public final AppsAdapter adapter;
    public final int position;
    public final AppViewHolder holder;

    public AppLongClickListener(AppsAdapter appsAdapter, int position, AppViewHolder holder) {
        this.adapter = appsAdapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(final View v) {
        try {
            // Set first, so the shared removedIndex holds this position even if a later step
            // throws.
            AppListenerStatus.removedIndex = this.position;
            Vibrator vibrator = (Vibrator) adapter.context.getSystemService(Context.VIBRATOR_SERVICE);

            Log.d("itemsAdapter", ((AppFolder) this.adapter.apps.get(position)).packageName);

            // System entries get the disabled look and no package to act on.
            if (((AppFolder) this.adapter.apps.get(position)).packageName.indexOf("system*--") != -1) {
                AppsAdapter.pendingTag = "";
                MainActivityLauncher.appInfoText.setTextColor(0xFFACACAC);
                MainActivityLauncher.shareAppText.setTextColor(0xFFACACAC);
                MainActivityLauncher.uninstallAppText.setTextColor(0xFFACACAC);
                MainActivityLauncher.appInfoIcon.setImageResource(R.mipmap.app_icon_deact);
                MainActivityLauncher.shareAppIcon.setImageResource(R.mipmap.share_app_deact);
                MainActivityLauncher.uninstallAppIcon.setImageResource(R.mipmap.delete_deact);

            } else {
                AppsAdapter.pendingTag = ((AppFolder) this.adapter.apps.get(position)).packageName;
                MainActivityLauncher.appInfoText.setTextColor(0xFF292929);
                MainActivityLauncher.shareAppText.setTextColor(0xFF292929);
                MainActivityLauncher.uninstallAppText.setTextColor(0xffff0000);
                MainActivityLauncher.appInfoIcon.setImageResource(R.mipmap.app_icon);
                MainActivityLauncher.shareAppIcon.setImageResource(R.mipmap.share_app);
                MainActivityLauncher.uninstallAppIcon.setImageResource(R.mipmap.delete);

            }

            MainActivityLauncher.appDetailLayout.setVisibility(View.VISIBLE);

            // VibrationEffect exists only from API 26; older devices use the millisecond overload
            // with the same 70 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationUtil.createVibrationEffect());
            } else {
                vibrator.vibrate(70);
            }

            final ImageView preview = new ImageView(adapter.context);
            final View appIcon = this.holder.madeInLayout;
            final View iconView = this.holder.appIconView;
            appIcon.setDrawingCacheEnabled(true);
            appIcon.buildDrawingCache();
            preview.setImageBitmap(appIcon.getDrawingCache());
            // The preview is 30 px wider and taller than the icon view's layout size, and it is
            // placed 15 px left of and above the icon's screen position, leaving a 15 px margin
            // per side. For example, a 120 by 120 icon at (100, 200) gives a 150 by 150 preview at
            // (85, 185).
            preview.setLayoutParams(new ViewGroup.LayoutParams(iconView.getLayoutParams().width + 30, iconView.getLayoutParams().height + 30));

            int[] location = new int[2];
            iconView.getLocationOnScreen(location);

            int x = location[0];
            int y = location[1];

            preview.setX(x - 15);
            preview.setY(y - 15);

            MainActivityLauncher.appPressLayout.addView(preview);


            // new Handler() uses the calling thread's looper, here the UI thread; the task gets
            // the unshifted icon coordinates.
            new Handler().postDelayed(new PressPreviewTask(this, x, y, preview), 150);
        } catch (Exception ex) {
            Log.d("ErrorMenu", ex.toString());
        }

        // Returning true consumes the long press even after a caught exception, so no ordinary
        // click follows it.
        return true;
    }
}
