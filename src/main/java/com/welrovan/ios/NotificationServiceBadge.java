/*
 * Listens to posted and removed notifications and keeps per-package badge counts in the "launcher"
 * preferences, keyed by package name. A posted notification with a tag adds one to its package's
 * count, or to a separate missed-call count, and repopulates the app grid while the launcher is in
 * the foreground. Untagged notifications count only for com.android.mms, and only when their text
 * changes. A removal resets the package's count to zero. The preferences and editor are static and
 * set in onCreate, and every callback swallows its exceptions.
 */
package com.welrovan.ios;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

@SuppressLint("OverrideAbstract")
public class NotificationServiceBadge extends NotificationListenerService {
    public Context context;
    public static SharedPreferences.Editor prefsEditor;
    public static SharedPreferences prefs;
    public final String prefsName = "launcher";
    /**
     * Set whenever a package count changes, along with lastVisiblePosition, which takes the grid's
     * P0() result at that moment; this class never reads either of them.
     */
    public static boolean badgeChanged;
    public static int lastVisiblePosition;
    public String lastMmsText = "";
    @Override
    public final IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        try {
            context = getApplicationContext();
            prefsEditor = getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
            prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        } catch(Exception ignored) {}
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            MainActivityLauncher.isBadgeServiceStarted = false;
            Intent intent = new Intent(this, NotificationServiceBadge.class);
            intent.setAction("STOP");
            // On destroy the service is marked as stopped and sends itself a STOP start command,
            // which onStartCommand answers with stopSelf.
            startService(intent);

        } catch(Exception ignored) {}
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification sbn, RankingMap rankingMap) {
        super.onNotificationPosted(sbn, rankingMap);
        try {
            String packageName = sbn.getPackageName();
            if(sbn.getTag() != null) {
                // Missed calls use their own counter and badge view instead of a package count,
                // and they return without rebuilding the grid.
                if(sbn.getTag().equals("MissedCallNotifier")) {
                    int missedCallNumber = prefs.getInt("MissedCallNotifier", 0);
                    missedCallNumber++;
                        prefsEditor.putInt("MissedCallNotifier", missedCallNumber);
                        prefsEditor.commit();
                    MainActivityLauncher.missedCallBadge.setText(missedCallNumber + "");
                    MainActivityLauncher.missedCallBadge.setVisibility(View.VISIBLE);
                    return;

                }
                // Example: a package key holding 2 becomes 3, and a package not seen before starts
                // from the default 0 and becomes 1.
                int value = prefs.getInt(packageName, 0);
                value++;
                prefsEditor.putInt(packageName, value);
                prefsEditor.commit();
                badgeChanged = true;
                lastVisiblePosition = ((GridLayoutManager)MainActivityLauncher.appPager.getLayoutManager()).P0();
                if (MainActivityLauncher.isInForeground) {
                    MainActivityLauncher.populateAppGrid(context);
                }

                return;
            }else {
                // An untagged notification is counted only for com.android.mms, and only when the
                // package plus text differs from the last one seen. lastMmsText lives in this
                // instance alone and starts empty.
                if (sbn.getNotification().extras.get("android.text") != null) {
                    String text = sbn.getPackageName() + sbn.getNotification().extras.get("android.text");
                    if (packageName.equals("com.android.mms")) {
                        if (!lastMmsText.equals(text)) {
                            lastMmsText = text;
                            int value = prefs.getInt(packageName, 0);
                            value++;
                            prefsEditor.putInt(packageName, value);
                            prefsEditor.commit();
                            MainActivityLauncher.messageBadge.setText(value + "");
                            MainActivityLauncher.messageBadge.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }catch(Exception ignored) {}

    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
        try {
            String packageName = sbn.getPackageName();
            // Removing any notification sets its package's count to 0 rather than taking one away.
            prefsEditor.putInt(packageName, 0);
            prefsEditor.commit();
            badgeChanged = true;
            lastVisiblePosition = ((GridLayoutManager)MainActivityLauncher.appPager.getLayoutManager()).P0();
            if (MainActivityLauncher.isInForeground) {
                MainActivityLauncher.populateAppGrid(context);
            }
        }catch(Exception ignored){}

    }
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent.getAction() != null) {
                if (intent.getAction().equals("STOP")) {
                    stopSelf();
                }
            }
        } catch(Exception ignored) {}
        // START_STICKY asks the system to recreate the service after it is killed; a STOP action
        // still ends it through stopSelf.
        return START_STICKY;
    }
}
