/*
 * Checks that a ResultCallbackAdapter registered as a task's completion listener resumes a waiter
 * with each kind of outcome; outcomes collects the resumed values in order.
 */
package app.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import continuation.ResumableImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.junit.Test;

import results.Results;

import tasks.BackgroundTaskImpl;

public class ResultCallbackAdapterTest {
    private final List<Object> outcomes = new ArrayList<>();

    private BackgroundTaskImpl awaitedTask() {
        BackgroundTaskImpl task = new BackgroundTaskImpl();
        // The asserts read outcomes right after each finish call, so they depend on DirectExecutor
        // running the listener before that call returns.
        task.addOnCompleteListener(DirectExecutor.INSTANCE, new ResultCallbackAdapter(new ResumableImpl(outcomes::add)));
        return task;
    }

    @Test
    public void finishedFailedAndCancelledTasksReachTheWaiter() {
        awaitedTask().setResult("done");
        assertEquals("done", outcomes.get(0));

        IOException failure = new IOException("offline");
        awaitedTask().setException(failure);
        // A failure arrives wrapped in Results.Failure, holding the very same exception instance.
        assertSame(failure, ((Results.Failure) outcomes.get(1)).exception);

        BackgroundTaskImpl cancelled = awaitedTask();
        cancelled.cancel();
        // cancel sets neither a result nor an exception, yet the waiter gets a Failure holding a
        // CancellationException.
        assertTrue(((Results.Failure) outcomes.get(2)).exception instanceof CancellationException);
    }
}
