package app.async;

import java.util.concurrent.Executor;

/**
 * Runs each command right away on the calling thread.
 */
public final class DirectExecutor implements Executor {
    /**
     * Shared instance; the executor keeps no state, so one is enough.
     */
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    /**
     * No thread hop: the command runs before execute returns, and anything it throws reaches the
     * caller of execute.
     */
    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}
