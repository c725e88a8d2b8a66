/*
 * Runs a store's flow collection as a suspending state machine. process either finishes at once,
 * or returns the suspension marker and is later entered again with the same FlowContinuation. The
 * CollectorContext built on the first entry is kept in that continuation so that the second entry
 * can release it; every way out releases it.
 */
package store;

import app.flow.Emitter;
import app.flow.FlowCollector;
import app.flow.FlowContinuation;

import async.Completion;

import flowinternal.CollectorContext;

import intrinsics.SuspendMarker;

import results.Results;
import results.VoidResult;

/**
 * The collecting side of a store's flow: hands the flow's values to an emitter through a
 * CollectorContext bound to the caller's job, and releases that context when the collection ends.
 */
public final class StoreCollector {
    public final FlowCollector flow;

    public StoreCollector(FlowCollector flow) {
        this.flow = flow;
    }

    /**
     * A suspending call; completion is the caller's continuation.
     */
    public final Object process(Emitter emitter, Completion completion) {
        FlowContinuation continuation;
        // A sign bit in label marks a continuation being resumed, which is reused with the bit
        // removed (label 0x80000001 becomes 1); any other completion is wrapped in a new
        // continuation.
        if (completion instanceof FlowContinuation && (((FlowContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (FlowContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new FlowContinuation(this, completion);
        }
        Object result = continuation.result;
        CollectorContext context;
        switch (continuation.label) {
            case 0:
                // A failure handed in before any work starts is rethrown at once.
                Results.throwOnFailure(result);
                context = new CollectorContext(emitter, completion.getContext());
                continuation.context = context;
                // Set before collect runs, so a later resumption lands in case 1.
                continuation.label = 1;
                try {
                    // On suspension the context stays open; case 1 releases it after the
                    // resumption.
                    if (this.flow.collect(context, continuation) == SuspendMarker.COROUTINE_SUSPENDED) {
                        return SuspendMarker.COROUTINE_SUSPENDED;
                    }
                } catch (Throwable t) {
                    context.release();
                    throw t;
                }
                break;
            case 1:
                context = continuation.context;
                // Released before the result is checked, so a failed collection still frees the
                // context.
                context.release();
                Results.throwOnFailure(result);
                return VoidResult.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        context.release();
        return VoidResult.INSTANCE;
    }
}
