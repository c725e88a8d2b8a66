package locks;

import async.Completion;

/**
 * A lock for suspending code: a caller that finds it held suspends instead of blocking.
 */
public interface AsyncMutex {
    /**
     * A suspending call: returns at once when the lock is free, else resumes completion once the
     * caller holds it.
     */
    Object lock(Completion completion);

    /**
     * Releases the lock, handing it to the longest waiting caller if there is one.
     */
    void unlock();
}
