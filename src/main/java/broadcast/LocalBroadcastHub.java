package broadcast;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import java.util.HashMap;

/**
 * Hands one broadcast on to the in-process receivers whose filter takes its action (ActionReceiver
 * kind 3 does the dispatch).
 */
public class LocalBroadcastHub {
    /** Each receiver with its filter. */
    public final HashMap<BroadcastReceiver, IntentFilter> receivers = new HashMap<>();
}
