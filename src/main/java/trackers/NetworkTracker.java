/*
 * Answers readState with a boxed Boolean taken from ConnectivityManager's active NetworkInfo;
 * BroadcastTracker stores that value on each broadcast it is handed.
 */
package trackers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the active network is connected, kept up to date by connectivity broadcasts
 * (ActionReceiver kinds 1 and 2).
 */
public class NetworkTracker extends BroadcastTracker {
    public static final String TAG = "NetworkTracker";
    private final Context context;

    public NetworkTracker(Context context) {
        this.context = context;
    }

    /** True when the connectivity service has an active, connected network. */
    @Override
    public Object readState() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null info and so false; a network that exists but is not
        // connected also gives false.
        return info != null && info.isConnected();
    }
}
