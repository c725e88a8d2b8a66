/*
 * Holds readers back until subscribers register, with one mutex per key. addDependency puts a
 * mutex made locked, register stores the subscriber and then unlocks it, and getSubscribers walks
 * the map, locking each mutex in turn, copying its subscriber and unlocking again, so it completes
 * only once every added dependency has registered. getSubscribers is a suspending state machine:
 * label 1 resumes after a lock suspended and restores the iterator and the partly filled map from
 * the continuation.
 */
package app.session;

import async.Completion;

import intrinsics.SuspendMarker;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import locks.AsyncMutex;
import locks.AsyncMutexImpl;

import results.Results;

import subscribers.SessionSubscriber;

/**
 * The session subscribers the app depends on. Each dependency starts locked and is unlocked when
 * its subscriber registers, so readers wait for subscribers that are still to come.
 */
public final class DependencyRegistry {
    /**
     * Concurrent, so adds and registers can run while getSubscribers walks it; its iterator is
     * weakly consistent, so a key added during the walk may or may not be included.
     */
    public final Map<SubscriberKey, Dependency> dependencies = new ConcurrentHashMap<>();

    /**
     * Declares that a subscriber under key is to come; a second call for the same key does nothing.
     */
    public final void addDependency(SubscriberKey key) {
        // putIfAbsent keeps the first mutex, so a repeat call cannot replace one that a reader
        // already waits on or that register already unlocked.
        this.dependencies.putIfAbsent(key, new Dependency(new AsyncMutexImpl(true)));
    }

    /**
     * Sets the subscriber of its key's dependency and unlocks it.
     */
    public final void register(SessionSubscriber subscriber) {
        Dependency dependency = this.dependencies.get(subscriber.getKey());
        if (dependency == null) {
            // A register call without a matching addDependency fails at once.
            throw new IllegalStateException("No dependency on " + subscriber.getKey() + " was added");
        }
        // The subscriber is written before unlock, so a reader that takes the lock sees it.
        dependency.subscriber = subscriber;
        dependency.mutex.unlock();
    }

    /**
     * A suspending call: gives every dependency's subscriber by key, each read under its
     * dependency's lock, so it waits while a dependency is still locked.
     */
    public final Object getSubscribers(Completion completion) {
        LockScopeContinuation continuation;
        if (completion instanceof LockScopeContinuation && (((LockScopeContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (LockScopeContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new LockScopeContinuation(this, completion);
        }
        Object result = continuation.result;
        Map source;
        Iterator entries;
        Map subscribers;
        switch (continuation.label) {
            case 0:
                Results.throwOnFailure(result);
                source = this.dependencies;
                entries = source.entrySet().iterator();
                subscribers = new LinkedHashMap();
                break;
            case 1:
                source = continuation.source;
                entries = continuation.entries;
                subscribers = continuation.subscribers;
                Results.throwOnFailure(result);
                // At label 1 the lock was taken while suspended, so the read of the saved
                // dependency finishes here before the walk goes on.
                readLocked(subscribers, continuation.key, continuation.mutex, (Dependency) continuation.dependency);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            SubscriberKey key = (SubscriberKey) entry.getKey();
            Dependency dependency = (Dependency) entry.getValue();
            AsyncMutex mutex = dependency.mutex;
            // Saved before lock, so a suspended lock resumes the walk at this same entry.
            continuation.source = source;
            continuation.entries = entries;
            continuation.key = key;
            continuation.mutex = mutex;
            continuation.subscribers = subscribers;
            continuation.dependency = dependency;
            continuation.label = 1;
            if (mutex.lock(continuation) == SuspendMarker.COROUTINE_SUSPENDED) {
                return SuspendMarker.COROUTINE_SUSPENDED;
            }
            readLocked(subscribers, key, mutex, dependency);
        }
        return subscribers;
    }

    /**
     * Puts the subscriber of a dependency whose lock the caller holds, then unlocks it.
     */
    private static void readLocked(Map subscribers, SubscriberKey key, AsyncMutex mutex, Dependency dependency) {
        try {
            subscribers.put(key, dependency.subscriber);
        } finally {
            mutex.unlock();
        }
    }
}
