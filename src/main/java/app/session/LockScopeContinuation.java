/*
 * Saves suspended state for DependencyRegistry.getSubscribers while it walks a map's entries. It
 * keeps the source map, the iterator, the current SubscriberKey, its AsyncMutex and dependency, a
 * subscribers map, a label and the last result. onResult stores the result, sets the label's top
 * bit and resumes getSubscribers with itself.
 */
package app.session;

import async.Completion;

import continuations.BaseContinuation;

import java.util.Iterator;
import java.util.Map;

import locks.AsyncMutex;

public final class LockScopeContinuation extends BaseContinuation {
    public Map source;
    public Iterator entries;
    public SubscriberKey key;
    public AsyncMutex mutex;
    public Map subscribers;
    public Object dependency;
    public int label;
    public Object result;
    public final DependencyRegistry owner;

    public LockScopeContinuation(DependencyRegistry dependencyRegistry, Completion completion) {
        super(completion);
        this.owner = dependencyRegistry;
    }

    @Override
    public final Object onResult(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getSubscribers(this);
    }
}
