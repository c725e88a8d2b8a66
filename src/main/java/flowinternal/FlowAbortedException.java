/*
 * A CancellationException that records its owner, so a catcher can tell its own abort from
 * another's by identity.
 */
package flowinternal;

import java.util.concurrent.CancellationException;

/**
 * Thrown by an emitter to stop the collection that feeds it; owner tells whose stop it is.
 */
public final class FlowAbortedException extends CancellationException {
    /**
     * Transient, so the owner is not serialized with the exception.
     */
    public final transient Object owner;

    public FlowAbortedException(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }
}
