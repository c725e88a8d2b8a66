/*
 * One callback for every outcome; the listener inspects the task to tell which outcome it was.
 */
package tasks;

/**
 * Told when a task finishes, whether with a result, a failure or by cancellation.
 */
public interface CompletionListener {
    void onComplete(BackgroundTask task);
}
