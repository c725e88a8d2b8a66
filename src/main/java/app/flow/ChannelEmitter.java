/*
 * A distinct-until-changed step in a suspending pipeline, written as an explicit state machine.
 * emit checks the new value against state.value with equivalence, hands it to downstream, and
 * records it only after downstream has taken it, so a value whose downstream emission fails is
 * never remembered. The continuation's label carries the resume point: 0 is a fresh call, and 1
 * resumes after downstream suspended, restoring the emitter and value saved in the continuation.
 */
package app.flow;

import async.Completion;

import functions.BinaryFunction;

import intrinsics.SuspendMarker;

import refs.StateHolder;

import results.Results;
import results.VoidResult;

/**
 * Passes a value downstream unless the function says it is equivalent to the last value passed;
 * the first value always passes.
 */
public final class ChannelEmitter implements Emitter {
    public final StateHolder state;
    public final Emitter downstream;
    /**
     * Answers Boolean.TRUE when its two arguments, the last value passed and the new one, are
     * equivalent.
     */
    public final BinaryFunction equivalence;

    public ChannelEmitter(StateHolder stateHolder, Emitter emitter, BinaryFunction binaryFunction) {
        this.state = stateHolder;
        this.downstream = emitter;
        this.equivalence = binaryFunction;
    }

    @Override
    public final Object emit(Object obj, Completion completion) {
        FlowEmitContinuation continuation;
        // A set sign bit marks a continuation handed back to resume this call; clearing the bit
        // reuses its saved state, and otherwise a new continuation wraps the caller's completion.
        if (completion instanceof FlowEmitContinuation && (((FlowEmitContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (FlowEmitContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new FlowEmitContinuation(this, completion);
        }
        Object result = continuation.result;
        ChannelEmitter emitter;
        switch (continuation.label) {
            case 0:
                Results.throwOnFailure(result);
                Object last = this.state.value;
                // StateHolder.EMPTY means nothing has passed yet, so the first value skips the
                // check; e.g. once 3 has passed, a new 3 that equivalence calls equal returns
                // without emitting.
                if (last != StateHolder.EMPTY && Boolean.TRUE.equals(this.equivalence.invoke(last, obj))) {
                    return VoidResult.INSTANCE;
                }
                continuation.emitter = this;
                continuation.value = obj;
                continuation.label = 1;
                if (this.downstream.emit(obj, continuation) == SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED;
                }
                emitter = this;
                break;
            case 1:
                emitter = continuation.emitter;
                obj = continuation.value;
                Results.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Recorded once the downstream has taken it.
        emitter.state.value = obj;
        return VoidResult.INSTANCE;
    }
}
