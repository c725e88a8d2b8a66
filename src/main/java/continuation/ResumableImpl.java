/*
 * Wraps a Completion so it is resumed at most once. An AtomicBoolean decides between racing
 * resumeWith and cancel calls, and the context is read from the delegate.
 */
package continuation;

import async.Completion;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

import jobs.JobHandle;

import results.Results;

/**
 * Resumes the waiting completion once: the first resume or cancel wins and later ones do nothing.
 */
public final class ResumableImpl implements Resumable {
    public final Completion delegate;
    private final AtomicBoolean done = new AtomicBoolean();

    public ResumableImpl(Completion delegate) {
        this.delegate = delegate;
    }

    @Override
    public final JobHandle getContext() {
        return this.delegate.getContext();
    }

    @Override
    public final void resumeWith(Object result) {
        // compareAndSet lets only the first caller through, even when resume and cancel arrive
        // from two threads; later calls return silently.
        if (this.done.compareAndSet(false, true)) {
            this.delegate.resumeWith(result);
        }
    }

    @Override
    public final void cancel(Throwable cause) {
        if (this.done.compareAndSet(false, true)) {
            // A null cause still resumes the waiter, as a failure holding a new
            // CancellationException.
            this.delegate.resumeWith(Results.createFailure(cause != null ? cause : new CancellationException("Continuation was cancelled")));
        }
    }
}
