/*
 * Completes at most once: setResult, setException and cancel all go through finish. finish records
 * the outcome and takes the pending listeners under the monitor, then runs them outside it. A
 * listener added after completion runs at once on the caller's thread.
 */
package tasks;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * A task that its owner finishes once, by setResult, setException or cancel; later calls do nothing
 * and answer false.
 */
public final class BackgroundTaskImpl implements BackgroundTask {
    /**
     * Written under the monitor but read without it; volatile makes the write visible.
     */
    public volatile boolean canceled;
    private final ArrayList<Runnable> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public final boolean setResult(Object value) {
        return finish(value, null, false);
    }

    public final boolean setException(Exception failure) {
        return finish(null, failure, false);
    }

    public final boolean cancel() {
        return finish(null, null, true);
    }

    @Override
    public final synchronized Exception getException() {
        return this.exception;
    }

    @Override
    public final synchronized Object getResult() {
        return this.result;
    }

    @Override
    public final void addOnCompleteListener(Executor executor, CompletionListener listener) {
        // Each notice hands the callback to the executor instead of calling the listener directly.
        Runnable notice = () -> executor.execute(() -> listener.onComplete(this));
        synchronized (this) {
            if (!this.complete) {
                this.listeners.add(notice);
                return;
            }
        }
        // Runs after the monitor is left, as in finish, so a listener on an inline executor never
        // runs while the task is locked.
        notice.run();
    }

    private boolean finish(Object value, Exception failure, boolean cancelled) {
        ArrayList<Runnable> toNotify;
        synchronized (this) {
            // A second finish of any kind returns false and keeps the first outcome.
            if (this.complete) {
                return false;
            }
            this.complete = true;
            this.result = value;
            this.exception = failure;
            this.canceled = cancelled;
            // Copied and cleared under the lock, so each waiting notice runs exactly once.
            toNotify = new ArrayList<>(this.listeners);
            this.listeners.clear();
        }
        for (Runnable notice : toNotify) {
            notice.run();
        }
        return true;
    }
}
