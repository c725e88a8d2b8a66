/*
 * Pairs an AsyncMutex with a SessionSubscriber that starts null and can be set later. equals and
 * hashCode use both fields, so setting the subscriber changes both results. An instance should not
 * be changed while it sits in a hash-based collection.
 */
package app.session;

import checks.Checks;

import locks.AsyncMutex;
import locks.AsyncMutexImpl;

import subscribers.SessionSubscriber;

public final class Dependency {
    public final AsyncMutex mutex;
    public SessionSubscriber subscriber;

    public Dependency(AsyncMutexImpl asyncMutex) {
        this.mutex = asyncMutex;
        this.subscriber = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dependency)) {
            return false;
        }
        AsyncMutex otherMutex = ((Dependency) obj).mutex;
        AsyncMutex ownMutex = this.mutex;
        // Mutexes are compared by equality through Checks.areEqual, not by identity; the
        // subscriber is compared only after the mutexes match.
        if (!Checks.areEqual(ownMutex, otherMutex)) {
            return false;
        }
        return Checks.areEqual(this.subscriber, ((Dependency) obj).subscriber);
    }

    @Override
    public final int hashCode() {
        // Worked example: a mutex hash of 2 with a null subscriber gives 2*31 + 0 = 62, the same
        // value equals-matching instances produce.
        int hashCode = this.mutex.hashCode() * 31;
        SessionSubscriber currentSubscriber = this.subscriber;
        return hashCode + (currentSubscriber == null ? 0 : currentSubscriber.hashCode());
    }

    @Override
    public final String toString() {
        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ")";
    }
}
