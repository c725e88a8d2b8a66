/*
 * Keeps at most a current and a next SnackRecord. A timeout or an action cancels a bar, the bar's
 * SnackCallback then dismisses it on the main thread, and that dismissal calls showNext to promote
 * next. The callers shown here call cancel and showNext while holding lock. current stays set
 * until the posted dismissal clears it.
 */
package snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * The one queue of snackbars: one bar shows at a time and one waits next. Callers change the
 * records under lock; timeouts run on the main thread.
 */
public final class SnackQueue {
    private static SnackQueue instance;
    public final Object lock = new Object();
    /** Runs the timeouts, each posted with its record as token. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public SnackRecord current;
    public SnackRecord next;

    /**
     * Created on first use; the static lock keeps two threads from building two queues.
     */
    public static synchronized SnackQueue getInstance() {
        if (instance == null) {
            instance = new SnackQueue();
        }
        return instance;
    }

    public boolean isCurrent(SnackCallback callback) {
        // Compares by identity with the callback that the record's weak reference still holds; a
        // cleared reference or a null argument gives false.
        return current != null && callback != null && current.callback.get() == callback;
    }

    /** Hides record's bar after its duration: 1500 ms for -1, 2750 ms for 0, never for -2. */
    public void scheduleTimeout(SnackRecord record) {
        if (record.duration == -2) {
            return;
        }
        // For example, duration 4000 waits 4000 ms, -1 waits 1500 ms, and 0 or any other negative
        // value except -2 waits 2750 ms.
        int millis = record.duration > 0 ? record.duration : record.duration == -1 ? 1500 : 2750;
        // Drops any timeout already pending for this record, so rescheduling never leaves two.
        handler.removeCallbacksAndMessages(record);
        handler.postAtTime(() -> {
            synchronized (lock) {
                // The record may have left the queue by the time this runs; only a record that is
                // still current or next is cancelled, with event 2.
                if (current == record || next == record) {
                    cancel(record, 2);
                }
            }
        }, record, SystemClock.uptimeMillis() + millis);
    }

    /**
     * Drops record's timeout and hides its bar. event says why (1 action, 2 timeout, 4 replaced by
     * the next). False when the bar is gone already.
     */
    public boolean cancel(SnackRecord record, int event) {
        SnackCallback callback = record.callback.get();
        if (callback == null) {
            return false;
        }
        // dismiss only posts its work, so the bar is still current when cancel returns.
        handler.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    /** Makes the next record current and shows its bar, or clears current when that bar is gone. */
    public void showNext() {
        if (next != null) {
            current = next;
            next = null;
            SnackCallback callback = current.callback.get();
            if (callback != null) {
                callback.show();
            } else {
                // A bar collected before its turn is dropped, and the queue stays empty because
                // next was already cleared.
                current = null;
            }
        }
    }
}
