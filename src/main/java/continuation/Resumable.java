package continuation;

import async.Completion;

/**
 * A waiting continuation that can also be cancelled.
 */
public interface Resumable extends Completion {
    /**
     * Resumes the waiter with a CancellationException, or with cause when it is given.
     */
    void cancel(Throwable cause);
}
