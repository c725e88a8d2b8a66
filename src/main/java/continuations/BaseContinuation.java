/*
 * Base for continuations of a suspended call. resumeWith re-enters the call through onResult,
 * returns quietly when the call suspends again, and otherwise forwards its value or the wrapped
 * Throwable to the caller's completion.
 */
package continuations;

import async.Completion;

import intrinsics.SuspendMarker;

import jobs.JobHandle;

import results.Results;

/**
 * Base of the continuations that hold a suspended call's locals. Resuming one re-enters the call
 * through onResult; unless the call suspends again, its outcome (or what it threw, as a failure)
 * goes on to the caller's completion.
 */
public abstract class BaseContinuation implements Completion {
    public final Completion completion;

    protected BaseContinuation(Completion completion) {
        this.completion = completion;
    }

    /**
     * Re-enters the suspended call with the result it waited for.
     */
    public abstract Object onResult(Object result);

    @Override
    public JobHandle getContext() {
        return this.completion.getContext();
    }

    @Override
    public final void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = onResult(result);
            // COROUTINE_SUSPENDED means the call will resume this continuation again later, so the
            // completion must not be called now.
            if (outcome == SuspendMarker.COROUTINE_SUSPENDED) {
                return;
            }
        } catch (Throwable t) {
            // Anything thrown, Errors included, becomes a failure result, so the caller is still
            // resumed.
            outcome = Results.createFailure(t);
        }
        this.completion.resumeWith(outcome);
    }
}
