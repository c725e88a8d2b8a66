package app.session;

import async.Completion;

import continuations.BaseContinuation;

import java.util.Iterator;
import java.util.Map;

import locks.AsyncMutex;

/**
 * Holds the state of a suspended getSubscribers call between resumptions.
 */
public final class LockScopeContinuation extends BaseContinuation {
    public Map L$0;
    public Iterator L$1;
    public SubscriberKey L$2;
    public AsyncMutex L$3;
    public Map L$4;
    public Object L$5;
    public int label;
    public Object result;
    public final DependencyRegistry this$0;

    public LockScopeContinuation(DependencyRegistry dependencyRegistry, Completion completion) {
        super(completion);
        this.this$0 = dependencyRegistry;
    }

    @Override
    public final Object onResult(Object obj) {
        this.result = obj;
        // Sets label's sign bit so the re-entered call can tell a resumption from a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getSubscribers(this);
    }
}
