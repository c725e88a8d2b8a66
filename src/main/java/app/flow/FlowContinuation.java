/*
 * Saves suspended state for StoreCollector.process: a CollectorContext, a resume label and the
 * last result. onResult records the result, sets bit 31 of the label while keeping its other bits,
 * and calls process on the owning collector with this continuation.
 */
package app.flow;

import async.Completion;

import continuations.BaseContinuation;

import flowinternal.CollectorContext;

import store.StoreCollector;

public final class FlowContinuation extends BaseContinuation {
    public CollectorContext context;
    public int label;
    public Object result;
    public final StoreCollector sink;

    public FlowContinuation(StoreCollector storeCollector, Completion completion) {
        super(completion);
        this.sink = storeCollector;
    }

    @Override
    public final Object onResult(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.sink.process(null, this);
    }
}
