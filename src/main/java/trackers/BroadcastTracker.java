/*
 * A subclass supplies readState; handleBroadcast ignores what the intent carries and stores a
 * fresh read.
 */
package trackers;

import android.content.Intent;

/**
 * A state kept from broadcasts: each broadcast handed in by an ActionReceiver (kind 1) re-reads it.
 */
public abstract class BroadcastTracker {
    /**
     * volatile makes each new state visible to reads on other threads.
     */
    public volatile Object state;

    /** Reads the current state from its source. */
    public abstract Object readState();

    public void setState(Object state) {
        this.state = state;
    }

    public void handleBroadcast(Intent intent) {
        setState(readState());
    }
}
