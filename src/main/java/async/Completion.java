/*
 * Lets suspending code either return its result directly or keep the completion and call
 * resumeWith later; unless getContext is overridden, the call runs without a job.
 */
package async;

import jobs.JobHandle;

/**
 * A continuation: what a suspending call hands its outcome to once it is done, either at once as its
 * return value or later through resumeWith.
 */
public interface Completion {
    /**
     * The job that the call runs in, or null when it runs in none.
     */
    default JobHandle getContext() {
        return null;
    }

    /**
     * Resumes the waiting caller with a value, or with a failure made by Results.createFailure.
     */
    void resumeWith(Object result);
}
