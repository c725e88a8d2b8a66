package app.flow;

import async.Completion;

import continuations.BaseContinuation;

import jobs.JobHandle;

public final class SourceContinuation extends BaseContinuation {
    public FlowSource L$0;
    public Emitter L$1;
    public SafeFlowState L$2;
    public JobHandle L$3;
    public Object L$4;
    public int label;
    public Object result;
    public final FlowSource this$0;

    public SourceContinuation(FlowSource flowSource, Completion completion) {
        super(completion);
        this.this$0 = flowSource;
    }

    @Override
    public final Object onResult(Object obj) {
        this.result = obj;
        // Marks a resumption with the sign bit and re-enters collect with null in place of the
        // emitter.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
