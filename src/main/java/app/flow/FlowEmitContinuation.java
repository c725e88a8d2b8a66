/*
 * Saves suspended state for ChannelEmitter.emit: the emitter and value in flight, a label and the
 * last result. onResult records the result, sets the label's top bit and re-enters emit on the
 * final owner.
 */
package app.flow;

import async.Completion;

import continuations.BaseContinuation;

public final class FlowEmitContinuation extends BaseContinuation {
    public ChannelEmitter emitter;
    public Object value;
    public int label;
    public Object result;
    public final ChannelEmitter owner;

    public FlowEmitContinuation(ChannelEmitter channelEmitter, Completion completion) {
        super(completion);
        this.owner = channelEmitter;
    }

    @Override
    public final Object onResult(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
