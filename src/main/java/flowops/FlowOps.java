/*
 * Terminal flow operation awaitFirst, written as a resumable state machine. State lives in a
 * ChannelContinuation: label picks the step, and first and stopper survive a suspension.
 */
package flowops;

import app.flow.ChannelContinuation;
import app.flow.EmitStopper;
import app.flow.FlowCollector;

import async.Completion;

import flowinternal.FlowAbortedException;

import intrinsics.SuspendMarker;

import java.util.NoSuchElementException;

import refs.ValueHolder;

import results.Results;

/**
 * Terminal operations on flows.
 */
public final class FlowOps {
    private static final Object NO_VALUE = new Object();

    /**
     * A suspending call: gives the flow's first value and stops its collection there; throws
     * NoSuchElementException when the flow ends without one.
     */
    public static Object awaitFirst(FlowCollector flow, Completion completion) {
        ChannelContinuation continuation;
        // A ChannelContinuation whose label has its sign bit set is this same call being resumed.
        // The bit is cleared and the saved state reused; any other completion gets a fresh
        // continuation wrapped around it.
        if (completion instanceof ChannelContinuation && (((ChannelContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (ChannelContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new ChannelContinuation(completion);
        }
        Object result = continuation.result;
        ValueHolder first;
        switch (continuation.label) {
            case 0:
                Results.throwOnFailure(result);
                first = new ValueHolder();
                // NO_VALUE is a private sentinel, so a flow whose first element is null still
                // counts as having one.
                first.value = NO_VALUE;
                EmitStopper stopper = new EmitStopper(first);
                continuation.first = first;
                continuation.stopper = stopper;
                // label is set to 1 before collecting, so a resume after suspension goes to case 1
                // with first and stopper restored.
                continuation.label = 1;
                try {
                    if (flow.collect(stopper, continuation) == SuspendMarker.COROUTINE_SUSPENDED) {
                        return SuspendMarker.COROUTINE_SUSPENDED;
                    }
                } catch (FlowAbortedException e) {
                    // Only an abort owned by this call's stopper ends the collection normally;
                    // aborts from other collectors are rethrown.
                    if (e.owner != stopper) {
                        throw e;
                    }
                }
                break;
            case 1:
                first = continuation.first;
                try {
                    // The result of the resumed collect is rethrown if it is a failure, unless the
                    // failure is this stopper's own abort.
                    Results.throwOnFailure(result);
                } catch (FlowAbortedException e) {
                    if (e.owner != continuation.stopper) {
                        throw e;
                    }
                }
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // A collection that ended without storing anything in the holder means an empty flow.
        if (first.value == NO_VALUE) {
            throw new NoSuchElementException("Expected at least one element");
        }
        return first.value;
    }
}
