/*
 * A FIFO suspending lock. lock takes a free lock at once or queues the caller's completion and
 * returns the suspension marker. unlock either frees the lock or passes it straight to the oldest
 * waiter.
 */
package locks;

import async.Completion;

import intrinsics.SuspendMarker;

import java.util.ArrayDeque;

import results.VoidResult;

/**
 * A suspending lock that starts locked or free; waiters take it in the order they came.
 */
public final class AsyncMutexImpl implements AsyncMutex {
    private final ArrayDeque<Completion> waiters = new ArrayDeque<>();
    private boolean locked;

    public AsyncMutexImpl(boolean locked) {
        this.locked = locked;
    }

    @Override
    public final Object lock(Completion completion) {
        synchronized (this) {
            if (!this.locked) {
                this.locked = true;
                // A free lock returns VoidResult.INSTANCE, so the caller goes on without
                // suspending.
                return VoidResult.INSTANCE;
            }
            this.waiters.add(completion);
        }
        return SuspendMarker.COROUTINE_SUSPENDED;
    }

    @Override
    public final void unlock() {
        Completion next;
        synchronized (this) {
            // unlock does not check which caller holds the lock, only that it is held.
            if (!this.locked) {
                throw new IllegalStateException("This mutex is not locked");
            }
            next = this.waiters.poll();
            // Example: A holds, B waits, and A unlocks, so B is resumed and locked stays true. B
            // then unlocks with no waiters, and locked becomes false. Keeping locked set during
            // the hand-off stops a new caller from taking the lock before B.
            if (next == null) {
                this.locked = false;
                return;
            }
        }
        // The lock stays held and passes to the waiter.
        next.resumeWith(VoidResult.INSTANCE);
    }
}
