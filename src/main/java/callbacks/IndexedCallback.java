/*
 * Treats target as a NativeSessionRouter whatever kind holds, so a target of any other type throws
 * ClassCastException when the value arrives.
 */
package callbacks;

import app.crashlytics.NativeSessionRouter;

import deferred.DeferredProvider;

/**
 * Kind 10: stores the arrived native component as the router's delegate.
 */
public final class IndexedCallback implements DeferredProvider.Callback {
    public final int kind;
    public final Object target;

    public IndexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAvailable(Object value) {
        ((NativeSessionRouter) target).delegate.set(value);
    }
}
