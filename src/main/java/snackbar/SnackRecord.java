/*
 * Pairs a duration code with a weak reference to a bar's SnackCallback; duration is not final, and
 * scheduleTimeout reads whatever it holds at that moment.
 */
package snackbar;

import java.lang.ref.WeakReference;

/**
 * A bar's place in the SnackQueue: its timeout and its callback, held weakly so that a bar no one
 * holds any more drops out of the queue.
 */
public final class SnackRecord {
    /** -1 short, 0 long, -2 until dismissed, or else milliseconds. */
    public int duration;
    public final WeakReference<SnackCallback> callback;

    public SnackRecord(int duration, SnackCallback callback) {
        this.duration = duration;
        this.callback = new WeakReference<>(callback);
    }
}
