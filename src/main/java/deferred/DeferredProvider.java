/*
 * Holds a value that arrives later. Callbacks that come before it are queued under the object's
 * lock and run in order when provide is called; callbacks that come after it run at once on the
 * caller's thread.
 */
package deferred;

import injection.DeferredValue;

import java.util.ArrayList;
import java.util.List;

/**
 * A value that arrives once, later: callbacks given before it arrives wait for it, in order.
 */
public final class DeferredProvider implements DeferredValue {

    /** Takes the value once it is there. */
    public interface Callback {
        void onAvailable(Object value);
    }

    private Object value;
    private final List<Callback> waiting = new ArrayList<>();

    /** Runs the callback now if the value is there, else when it arrives. */
    public void whenAvailable(Callback callback) {
        Object current;
        synchronized (this) {
            current = value;
            // A null value means it has not arrived, so after provide(null) new callbacks still
            // queue.
            if (current == null) {
                waiting.add(callback);
                return;
            }
        }
        callback.onAvailable(current);
    }

    /** Sets the value and runs the callbacks that waited for it. */
    public void provide(Object value) {
        List<Callback> ready;
        synchronized (this) {
            this.value = value;
            // The queue is copied and cleared under the lock and run outside it, so a callback may
            // call back into this provider. A second provide replaces the value and runs only the
            // callbacks queued since the first.
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Callback callback : ready) {
            callback.onAvailable(value);
        }
    }
}
