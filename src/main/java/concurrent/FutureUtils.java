/*
 * Attaches a completion callback to a CompletableFuture so that it runs on a chosen executor.
 */
package concurrent;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;

/** Future helpers. */
public final class FutureUtils {
    /** Runs callback with the result or failure on executor once future completes. */
    public static void addCallback(CompletableFuture<Object> future, BiConsumer<Object, Throwable> callback, Executor executor) {
        // The callback gets (result, null) on success or (null, failure) on failure; the stage
        // that whenCompleteAsync returns is not kept.
        future.whenCompleteAsync(callback, executor);
    }
}
