package app.flow;

import flowinternal.FlowSlot;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeFlowState extends FlowSlot {
    // Updates the _state field below, which it finds by name.
    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(SafeFlowState.class, Object.class,
            "_state");
    /**
     * Must stay a volatile Object field named _state, or newUpdater throws when the class loads.
     */
    private volatile Object _state;
}
