/*
 * A cancellable job. cancel flips a volatile flag once and runs the queued handlers; ensureActive
 * checks the flag; onCancel queues a handler, or runs it at once when the job is already
 * cancelled.
 */
package jobs;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

/**
 * The job a suspending call runs in. Cancelling it runs the handlers that waiting calls left, so
 * they wake and find the job cancelled.
 */
public final class JobHandle {
    private final ArrayList<Runnable> handlers = new ArrayList<>();
    private volatile boolean cancelled;

    /**
     * Cancels the job once; later calls do nothing.
     */
    public void cancel() {
        ArrayList<Runnable> toRun;
        synchronized (this) {
            if (this.cancelled) {
                return;
            }
            this.cancelled = true;
            // Handlers are copied and cleared under the lock and run outside it, on the thread
            // that calls cancel. Each runs once, and a handler may call onCancel, which then runs
            // its argument at once, without deadlock.
            toRun = new ArrayList<>(this.handlers);
            this.handlers.clear();
        }
        for (Runnable handler : toRun) {
            handler.run();
        }
    }

    /**
     * Throws CancellationException once the job is cancelled.
     */
    public void ensureActive() {
        // The flag is read without the lock; volatile makes a cancel from another thread visible
        // here.
        if (this.cancelled) {
            throw new CancellationException("Job was cancelled");
        }
    }

    /**
     * Runs handler when the job is cancelled, or at once if it already is.
     */
    public void onCancel(Runnable handler) {
        synchronized (this) {
            // The check and the add share the lock with cancel, so a handler is either queued
            // before the flag flips or run right here, never lost.
            if (!this.cancelled) {
                this.handlers.add(handler);
                return;
            }
        }
        handler.run();
    }
}
