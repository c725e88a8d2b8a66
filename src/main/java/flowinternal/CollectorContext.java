/*
 * Wraps an emitter so that each emit first checks that the collection has not been released and
 * that the job is active, then forwards to the collector.
 */
package flowinternal;

import app.flow.Emitter;

import async.Completion;

import jobs.JobHandle;

/**
 * An emitter bound to its collector's job: each emission first checks that the job is still active,
 * and none passes once release has ended the collection.
 */
public final class CollectorContext implements Emitter {
    public final Emitter collector;
    public final JobHandle job;
    private volatile boolean released;

    public CollectorContext(Emitter collector, JobHandle job) {
        this.collector = collector;
        this.job = job;
    }

    @Override
    public final Object emit(Object obj, Completion completion) {
        // release is one-way, so any emit after it throws IllegalStateException before the job is
        // checked.
        if (this.released) {
            throw new IllegalStateException("Flow emitted after its collection ended");
        }
        // A null job skips the check; a cancelled job throws CancellationException from
        // ensureActive.
        if (this.job != null) {
            this.job.ensureActive();
        }
        return this.collector.emit(obj, completion);
    }

    public final void release() {
        this.released = true;
    }
}
