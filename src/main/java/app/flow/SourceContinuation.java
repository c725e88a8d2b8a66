/*
 * Saves suspended state for FlowSource.collect: the source, the downstream Emitter, a
 * SafeFlowState slot, a JobHandle, the current value, a label and the last result. onResult stores
 * the result, sets the label's top bit and resumes collect on the owner.
 */
package app.flow;

import async.Completion;

import continuations.BaseContinuation;

import jobs.JobHandle;

public final class SourceContinuation extends BaseContinuation {
    public FlowSource source;
    public Emitter downstream;
    public SafeFlowState slot;
    public JobHandle job;
    public Object current;
    public int label;
    public Object result;
    public final FlowSource owner;

    public SourceContinuation(FlowSource flowSource, Completion completion) {
        super(completion);
        this.owner = flowSource;
    }

    @Override
    public final Object onResult(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
