/*
 * Saves suspended state for FlowOps.awaitFirst: a ValueHolder, an EmitStopper, a label and the
 * last result. onResult stores the result, sets the label's top bit and re-enters awaitFirst with
 * itself.
 */
package app.flow;

import async.Completion;

import continuations.BaseContinuation;

import flowops.FlowOps;

import refs.ValueHolder;

public final class ChannelContinuation extends BaseContinuation {
    public ValueHolder first;
    public EmitStopper stopper;
    public int label;
    public Object result;

    public ChannelContinuation(Completion completion) {
        super(completion);
    }

    @Override
    public final Object onResult(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowOps.awaitFirst(null, this);
    }
}
