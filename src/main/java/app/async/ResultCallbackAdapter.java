/*
 * Passes a finished task's outcome to a continuation. onComplete resumes the callback with the
 * task's result, resumes it with a failure built from the task's exception, or cancels it when the
 * task ended without an exception but was cancelled.
 */
package app.async;

import continuation.Resumable;
import continuation.ResumableImpl;
import tasks.BackgroundTask;
import tasks.BackgroundTaskImpl;
import tasks.CompletionListener;

/**
 * Hands the outcome of a finished task on to a waiting continuation.
 */
public final class ResultCallbackAdapter implements CompletionListener {
    public final Resumable callback;

    public ResultCallbackAdapter(ResumableImpl callback) {
        this.callback = callback;
    }

    @Override
    public final void onComplete(BackgroundTask task) {

        final var exception = task.getException();

        if (exception == null) {

            // The cancelled flag is read from the implementation class, so the task is cast to
            // BackgroundTaskImpl before it is checked.
            final var cancelled = ((BackgroundTaskImpl) task).canceled;
            if (cancelled) callback.cancel(null);
            else callback.resumeWith(task.getResult());

        } else {

            callback.resumeWith(results.Results.createFailure(exception));
        }
    }
}
