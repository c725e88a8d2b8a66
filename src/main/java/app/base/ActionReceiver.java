/*
 * Routes each received broadcast to one handler chosen by kind, and casts target to the type that
 * handler expects, so a receiver built with a mismatched kind and target fails with
 * ClassCastException on its first broadcast. Kind 0 is the receiver that
 * RemoteModuleLoader.registerReceiver creates, and it calls back into that loader's onChanged.
 * Other kinds refresh network, screen, local-hub or battery state, the battery case by writing
 * straight into static views on MainActivityLauncher. Any kind outside 0 to 8 falls to the default
 * branch.
 */
package app.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.telephony.TelephonyManager;
import android.view.View;

import broadcast.LocalBroadcastHub;

import com.google.android.gms.internal.ads.h9_2;
import com.google.android.gms.internal.ads.hp0;
import com.google.android.gms.internal.ads.oa;
import com.google.android.gms.internal.ads.ut0;
import com.google.android.gms.internal.ads.wn0;
import com.welrovan.ios.MainActivityLauncher;
import com.welrovan.ios.R;

import dispatch.NetworkDispatcher;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import logging.AppLogger;

import screen.ScreenState;

import trackers.BroadcastTracker;
import trackers.NetworkTracker;

public final class ActionReceiver extends BroadcastReceiver {
    /**
     * Fixed for the receiver's lifetime; values 0 to 8 each have their own case and every other
     * value, negatives included, goes to default.
     */
    public final int kind;
    public final Object target;

    /**
     * Both constructors store the same two fields and differ only in argument order, so callers
     * can pass kind and target either way round.
     */
    public ActionReceiver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public ActionReceiver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Shared scratch value: kind 7 builds a network code in it and kind 8 uses it as the
        // charging flag, and both rely on it starting at 0.
        int i = 0;
        switch (this.kind) {
            case 0:
                ((RemoteModuleLoader) this.target).onChanged();
                return;
            case 1:
                // A null intent is dropped here rather than forwarded to the tracker.
                if (intent != null) {
                    ((BroadcastTracker) this.target).handleBroadcast(intent);
                    return;
                }
                return;
            case 2:
                // Only the connectivity-change action triggers a re-read; a null intent, a missing
                // action or any other action is ignored.
                if (intent == null || intent.getAction() == null || !intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                    return;
                }
                AppLogger.get().debug(NetworkTracker.TAG, "Network broadcast received");
                NetworkTracker networkTracker = (NetworkTracker) this.target;
                // The tracker reads its current state and stores it through setState, so each
                // broadcast refreshes the state from the tracker itself rather than from the
                // intent's extras.
                networkTracker.setState(networkTracker.readState());
                return;
            case 3:
                LocalBroadcastHub hub = (LocalBroadcastHub) this.target;
                // Holding the hub's monitor keeps the receivers map from changing under other
                // threads while it is scanned.
                synchronized (hub) {
                    // Collect the receivers whose filter matches before dispatching
                    ArrayList matching = new ArrayList<>();
                    for (Map.Entry entry : (Set<Map.Entry>) ((Map) hub.receivers).entrySet()) {
                        if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                            matching.add((BroadcastReceiver) entry.getKey());
                        }
                    }
                    // Dispatch walks the copied list, so a receiver that registers or unregisters
                    // on the hub from inside its own onReceive changes the map but not this loop;
                    // the lock is reentrant, so that same-thread call does not block.
                    int size = matching.size();
                    for (int index = 0; index < size; index++) {
                        ((BroadcastReceiver) matching.get(index)).onReceive(context, intent);
                    }
                }
                return;
            case 4:
                // Only these two actions change the flag; any other action leaves unlocked as it
                // was.
                if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
                    ((ScreenState) this.target).unlocked = true;
                    return;
                } else {
                    if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                        ((ScreenState) this.target).unlocked = false;
                        return;
                    }
                    return;
                }
            case 5:
                h9_2 watcher = (h9_2) this.target;
                watcher.d();
                return;
            case 6:
                oa client = (oa) this.target;
                client.c(3);
                return;
            case 7:
                // i stays 0 when there is no ConnectivityManager or when reading the active
                // network throws SecurityException.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // Map the active network to a network type constant
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = null;
                    boolean readable = true;
                    try {
                        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException ignored) {
                        readable = false;
                    }
                    if (readable) {
                        // A missing or disconnected active network gives 1.
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            i = 1;
                        } else {
                            int type = activeNetworkInfo.getType();
                            if (type == ConnectivityManager.TYPE_MOBILE || type == ConnectivityManager.TYPE_MOBILE_DUN || type == ConnectivityManager.TYPE_MOBILE_HIPRI) {
                                // For mobile networks the subtype decides the code: 1 or 2 give 3,
                                // 13 gives 5, 18 gives 2 like Wi-Fi, and any subtype not listed
                                // gives 6. Subtype 20 gives 9 only when ut0.a is at least 29 and
                                // otherwise leaves i at 0.
                                switch (activeNetworkInfo.getSubtype()) {
                                    case 1:
                                    case 2:
                                        i = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        i = 4;
                                        break;
                                    case 13:
                                        i = 5;
                                        break;
                                    case 18:
                                        i = 2;
                                        break;
                                    case 20:
                                        if (ut0.a >= 29) {
                                            i = 9;
                                        }
                                        break;
                                    default:
                                        i = 6;
                                        break;
                                }
                            } else if (type == ConnectivityManager.TYPE_WIFI) {
                                i = 2;
                            } else if (type == ConnectivityManager.TYPE_WIMAX) {
                                i = 5;
                            } else if (type == ConnectivityManager.TYPE_ETHERNET) {
                                i = 7;
                            } else {
                                i = 8;
                            }
                        }
                    }
                }
                // Code 5 takes an extra telephony step when ut0.a is at least 31: a wn0 callback
                // is registered on the main executor and unregistered straight away. If the
                // TelephonyManager lookup or either call throws a RuntimeException, 5 goes
                // directly to hp0.e instead. For example, a mobile network with subtype 13 gives 5
                // and takes this path, while Wi-Fi gives 2 and goes straight to the final call.
                if (ut0.a >= 31 && i == 5) {
                    hp0 observer = (hp0) this.target;
                    TelephonyManager telephonyManager;
                    try {
                        telephonyManager = (TelephonyManager) context.getSystemService("phone");
                    } catch (RuntimeException ignored) {
                        hp0.e(5, observer);
                        return;
                    }
                    Objects.requireNonNull(telephonyManager);
                    try {
                        wn0 callback = new wn0(observer);
                        telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
                        telephonyManager.unregisterTelephonyCallback(callback);
                        return;
                    } catch (RuntimeException ignored) {
                        hp0.e(5, observer);
                        return;
                    }
                }
                // Every other result, including 0 from an unreadable network, is passed on
                // unchanged.
                hp0.e(i, (hp0) this.target);
                return;
            case 8:
                // A missing level extra reads as 0 and shows the red bar. Charging and full both
                // count as charging.
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                // A missing status extra reads as -1, which counts as not charging.
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) {
                    i = 1;
                }
                if (i != 0) {
                    MainActivityLauncher.chargeIcon.setVisibility(View.VISIBLE);
                    MainActivityLauncher.loadingBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.green_progress));
                } else {
                    MainActivityLauncher.chargeIcon.setVisibility(View.GONE);
                    // The three checks are not exclusive and run in order, so the last match wins:
                    // level 15 ends on yellow, level 8 sets yellow and then red, and level 21 or
                    // more stays white.
                    if (level > 20) {
                        MainActivityLauncher.loadingBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.white_progress));
                    }
                    if (level <= 20) {
                        MainActivityLauncher.loadingBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.yellow_progress));
                    }
                    if (level <= 10) {
                        MainActivityLauncher.loadingBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.red_progress));
                    }
                }
                // The same level feeds both the text, so 15 shows as 15%, and the bar's progress.
                MainActivityLauncher.batteryText.setText(level + "%");
                MainActivityLauncher.loadingBar.setProgress(level);
                return;
            default:
                // A null intent, or an action other than the two below, does nothing.
                if (intent != null) {
                    String action = intent.getAction();
                    if ("android.intent.action.AIRPLANE_MODE".equals(action)) {
                        if (intent.hasExtra("state")) {
                            NetworkDispatcher dispatcher = (NetworkDispatcher) this.target;
                            intent.getBooleanExtra("state", false);
                            Objects.requireNonNull(dispatcher);
                            throw null;
                        }
                        return;
                    }
                    if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                        ConnectivityManager manager = (ConnectivityManager) context.getSystemService("connectivity");
                        NetworkDispatcher networkDispatcher = (NetworkDispatcher) this.target;
                        manager.getActiveNetworkInfo();
                        Objects.requireNonNull(networkDispatcher);
                        throw null;
                    }
                    return;
                }
                return;
        }
    }
}
