package app.flow;

import async.Completion;

import continuations.BaseContinuation;

public final class FlowEmitContinuation extends BaseContinuation {
    public ChannelEmitter L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final ChannelEmitter this$0;

    public FlowEmitContinuation(ChannelEmitter channelEmitter, Completion completion) {
        super(completion);
        this.this$0 = channelEmitter;
    }

    @Override
    public final Object onResult(Object obj) {
        this.result = obj;
        // Marks a resumption and re-enters emit with null in place of the value.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
