/*
 * A flow holding one volatile current value and one slot per collector. setValue stores the value
 * under the slots lock, copies the slots, then wakes each one outside the lock. Each collect
 * registers its own slot, emits the current value, then loops: wait on its slot, read the value
 * again, emit. A slot's state moves between IDLE, PENDING and a parked Completion by
 * compare-and-set, so a wakeup that arrives while the collector is emitting is kept as PENDING
 * instead of lost, and several such wakeups fold into one.
 */
package app.flow;

import async.Completion;

import intrinsics.SuspendMarker;

import java.util.ArrayList;

import jobs.JobHandle;

import results.Results;
import results.VoidResult;

/**
 * A flow that holds a current value. Collecting it emits the current value, then the value held
 * after each later set, and never ends by itself: it stops when the collector's job is cancelled.
 * Sets made while a collector is still busy with an emission fold into the latest value.
 */
public final class FlowSource implements FlowCollector {
    /**
     * States of a collector's slot, beside null (freed) and the Completion of a waiting collector.
     */
    private static final Object IDLE = new Object();
    private static final Object PENDING = new Object();

    private final ArrayList<SafeFlowState> slots = new ArrayList<>();
    /**
     * Volatile, so a collector that reads it outside the lock sees the latest set.
     */
    private volatile Object value;

    public FlowSource(Object initialValue) {
        this.value = initialValue;
    }

    /**
     * Holds newValue and wakes every collector, which then emits it.
     */
    public final void setValue(Object newValue) {
        SafeFlowState[] current;
        // Setting the value and copying the slots under one lock means a slot added after this
        // block reads the new value on its first emission anyway.
        synchronized (this.slots) {
            this.value = newValue;
            current = this.slots.toArray(new SafeFlowState[0]);
        }
        for (SafeFlowState slot : current) {
            makePending(slot);
        }
    }

    @Override
    public final Object collect(Emitter emitter, Completion completion) {
        SourceContinuation continuation;
        if (completion instanceof SourceContinuation && (((SourceContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (SourceContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new SourceContinuation(this, completion);
        }
        Object result = continuation.result;
        Emitter downstream;
        SafeFlowState slot;
        JobHandle job;
        switch (continuation.label) {
            case 0:
                downstream = emitter;
                job = completion.getContext();
                slot = new SafeFlowState();
                SafeFlowState.stateUpdater.set(slot, IDLE);
                synchronized (this.slots) {
                    this.slots.add(slot);
                }
                if (job != null) {
                    // Cancelling wakes the collector, which then finds its job cancelled.
                    final SafeFlowState ownSlot = slot;
                    job.onCancel(() -> makePending(ownSlot));
                }
                break;
            case 1:
            case 2:
                downstream = continuation.downstream;
                slot = continuation.slot;
                job = continuation.job;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        try {
            Results.throwOnFailure(result);
            // Label 1 resumes after an emission, so it waits before emitting again.
            boolean emit = continuation.label != 1;
            while (true) {
                if (emit) {
                    if (job != null) {
                        job.ensureActive();
                    }
                    Object current = this.value;
                    // Every local goes into the continuation before emitting, because a suspended
                    // emit resumes this method at label 1 with only the continuation to restore
                    // from.
                    continuation.source = this;
                    continuation.downstream = downstream;
                    continuation.slot = slot;
                    continuation.job = job;
                    continuation.current = current;
                    continuation.label = 1;
                    if (downstream.emit(current, continuation) == SuspendMarker.COROUTINE_SUSPENDED) {
                        return SuspendMarker.COROUTINE_SUSPENDED;
                    }
                }
                emit = true;
                continuation.label = 2;
                if (awaitPending(slot, continuation) == SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED;
                }
            }
        } catch (Throwable t) {
            // Any failure removes the slot and nulls its state, so later calls to makePending
            // return at once for it.
            freeSlot(slot);
            throw t;
        }
    }

    private void freeSlot(SafeFlowState slot) {
        synchronized (this.slots) {
            this.slots.remove(slot);
        }
        SafeFlowState.stateUpdater.set(slot, null);
    }

    /**
     * Marks a new value for the slot's collector, resuming it if it waits.
     */
    private static void makePending(SafeFlowState slot) {
        while (true) {
            Object state = SafeFlowState.stateUpdater.get(slot);
            // null means the collector is gone and PENDING already holds a wakeup, so neither
            // needs more.
            if (state == null || state == PENDING) {
                return;
            }
            // IDLE means the collector is busy emitting; any other state is a parked Completion,
            // which the else branch swaps to IDLE before resuming so that only the winning
            // compare-and-set resumes it.
            if (state == IDLE) {
                if (SafeFlowState.stateUpdater.compareAndSet(slot, IDLE, PENDING)) {
                    return;
                }
            } else if (SafeFlowState.stateUpdater.compareAndSet(slot, state, IDLE)) {
                ((Completion) state).resumeWith(VoidResult.INSTANCE);
                return;
            }
        }
    }

    /**
     * Takes a pending mark and returns at once, or parks completion in the slot until the next one.
     */
    private static Object awaitPending(SafeFlowState slot, Completion completion) {
        while (true) {
            // Takes a queued wakeup without suspending; e.g. two sets during one emission leave a
            // single PENDING, so the collector emits once, with the latest value.
            if (SafeFlowState.stateUpdater.compareAndSet(slot, PENDING, IDLE)) {
                return VoidResult.INSTANCE;
            }
            // Parking stores the completion itself as the state for makePending to find; if either
            // compare-and-set loses to a concurrent change, the loop tries again.
            if (SafeFlowState.stateUpdater.compareAndSet(slot, IDLE, completion)) {
                return SuspendMarker.COROUTINE_SUSPENDED;
            }
        }
    }
}
