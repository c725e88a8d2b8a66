package app.flow;

import async.Completion;

/**
 * A flow: collecting it hands its values to an emitter, one at a time.
 */
public interface FlowCollector {
    /**
     * A suspending call; completion is the caller's continuation. Completes when the flow ends.
     */
    Object collect(Emitter emitter, Completion completion);
}
