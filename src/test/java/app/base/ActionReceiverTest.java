/*
 * Drives each kind of ActionReceiver with real broadcasts under Robolectric and checks the target
 * it was built with. Kinds 1 and 2 re-read a NetworkTracker, kind 3 forwards through a
 * LocalBroadcastHub, kind 4 follows screen lock, and kind 7 sets a network type code. The
 * broadcast and network helpers set up the delivery and the active network for each case.
 */
package app.base;

import static android.net.ConnectivityManager.TYPE_BLUETOOTH;
import static android.net.ConnectivityManager.TYPE_ETHERNET;
import static android.net.ConnectivityManager.TYPE_MOBILE;
import static android.net.ConnectivityManager.TYPE_WIFI;
import static android.telephony.TelephonyManager.NETWORK_TYPE_GPRS;
import static android.telephony.TelephonyManager.NETWORK_TYPE_IWLAN;
import static android.telephony.TelephonyManager.NETWORK_TYPE_LTE;
import static android.telephony.TelephonyManager.NETWORK_TYPE_NR;
import static android.telephony.TelephonyManager.NETWORK_TYPE_UMTS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;

import broadcast.LocalBroadcastHub;

import com.google.android.gms.internal.ads.h9_2;
import com.google.android.gms.internal.ads.hp0;
import com.google.android.gms.internal.ads.oa;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;

import screen.ScreenState;

import trackers.NetworkTracker;

@RunWith(RobolectricTestRunner.class)
public class ActionReceiverTest {
    private static final String CONNECTIVITY = ConnectivityManager.CONNECTIVITY_ACTION;
    private final Context context = RuntimeEnvironment.getApplication();

    /** Registers an ActionReceiver for action, broadcasts it and runs the delivery. */
    private void broadcast(int kind, Object target, String action) {
        // A new receiver for each call, unregistered at the end, so receivers from earlier calls
        // never see later broadcasts.
        ActionReceiver receiver = new ActionReceiver(kind, target);
        context.registerReceiver(receiver, new IntentFilter(action));
        context.sendBroadcast(new Intent(action));
        // Robolectric queues the delivery on the main looper; idling it runs onReceive before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        context.unregisterReceiver(receiver);
    }

    private void network(int type, int subtype) {
        // A negative type means no active network: the shadow's active info becomes null.
        NetworkInfo info = type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED);
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
    }

    @Test
    public void trackersReReadConnectivity() {
        NetworkTracker tracker = new NetworkTracker(context);
        network(TYPE_WIFI, 0);
        // Kind 1 re-reads on any action, even one no one else listens for; connected wifi gives
        // true.
        broadcast(1, tracker, "any.ACTION");
        assertEquals(true, tracker.state);
        network(-1, 0);
        // Called directly, through the (target, kind) constructor, with an unrelated action while
        // the network is down; the state stays true, so that action is not acted on.
        new ActionReceiver(tracker, 2).onReceive(context, new Intent("other.ACTION"));
        assertEquals(true, tracker.state);
        broadcast(2, tracker, CONNECTIVITY);
        // The connectivity action makes kind 2 re-read, now with no network, which gives false.
        assertEquals(false, tracker.state);
    }

    @Test
    public void hubHandsBroadcastToReceiversWhoseFilterTakesIt() {
        LocalBroadcastHub hub = new LocalBroadcastHub();
        h9_2 watcher = new h9_2();
        oa client = new oa();
        oa other = new oa();
        // receivers maps each receiver to its filter; the broadcast reaches the hub through a kind
        // 3 receiver.
        hub.receivers.put(new ActionReceiver(5, watcher), new IntentFilter("app.A"));
        hub.receivers.put(new ActionReceiver(6, client), new IntentFilter("app.A"));
        hub.receivers.put(new ActionReceiver(6, other), new IntentFilter("app.B"));
        // Only receivers whose filter matches app.A get the broadcast: watcher's checks reaches 1
        // and client's state reaches 3, while other, filtered for app.B, stays at 0.
        broadcast(3, hub, "app.A");
        assertEquals(1, watcher.checks);
        assertEquals(3, client.state);
        assertEquals(0, other.state);
    }

    @Test
    public void screenCountsLockedFromScreenOffUntilUserPresent() {
        ScreenState screen = new ScreenState();
        broadcast(4, screen, Intent.ACTION_SCREEN_OFF);
        assertFalse(screen.unlocked);
        broadcast(4, screen, Intent.ACTION_SCREEN_ON);
        // Screen-on alone leaves the device locked; only user-present sets unlocked back to true.
        assertFalse(screen.unlocked);
        broadcast(4, screen, Intent.ACTION_USER_PRESENT);
        assertTrue(screen.unlocked);
    }

    @Test
    public void networkTypeFollowsTypeAndSubtype() {
        hp0 observer = new hp0();
        // Each row is {type, subtype, expected networkType}; for example, mobile with IWLAN
        // expects 2, the same as wifi.
        int[][] cases = {{-1, 0, 1}, {TYPE_WIFI, 0, 2}, {TYPE_MOBILE, NETWORK_TYPE_GPRS, 3}, {TYPE_MOBILE, NETWORK_TYPE_UMTS, 4},
            {TYPE_MOBILE, NETWORK_TYPE_IWLAN, 2}, {TYPE_MOBILE, NETWORK_TYPE_NR, 9}, {TYPE_MOBILE, 99, 6}, {TYPE_ETHERNET, 0, 7},
            {TYPE_BLUETOOTH, 0, 8}};
        for (int[] c : cases) {
            network(c[0], c[1]);
            // The same observer is reused, so each broadcast overwrites networkType from the
            // current network.
            broadcast(7, observer, CONNECTIVITY);
            // The message names the row's type and subtype, so a failure shows which row broke.
            assertEquals("type " + c[0] + " subtype " + c[1], c[2], observer.networkType);
        }
        // LTE asks the display: shown as 5G it is 10, else 5.
        ShadowTelephonyManager telephony = shadowOf(context.getSystemService(TelephonyManager.class));
        network(TYPE_MOBILE, NETWORK_TYPE_LTE);
        // createTelephonyDisplayInfo takes the network type and an override type; only the
        // override differs between the two LTE checks.
        telephony.setTelephonyDisplayInfo(ShadowTelephonyManager.createTelephonyDisplayInfo(NETWORK_TYPE_LTE, 3));
        broadcast(7, observer, CONNECTIVITY);
        assertEquals(10, observer.networkType);
        telephony.setTelephonyDisplayInfo(ShadowTelephonyManager.createTelephonyDisplayInfo(NETWORK_TYPE_LTE, 0));
        broadcast(7, observer, CONNECTIVITY);
        assertEquals(5, observer.networkType);
    }
}
