/*
 * Callers read a task's outcome through getException and getResult, or wait for it by registering
 * a CompletionListener that the given executor runs.
 */
package tasks;

import java.util.concurrent.Executor;

/**
 * Work that finishes later with a result, a failure or by cancellation.
 */
public interface BackgroundTask {
    /**
     * The failure, or null when the task has none (yet).
     */
    Exception getException();

    Object getResult();

    /**
     * Has executor tell listener when the task finishes, at once if it already has.
     */
    void addOnCompleteListener(Executor executor, CompletionListener listener);
}
