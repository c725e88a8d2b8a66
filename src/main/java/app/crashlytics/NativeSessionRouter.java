/*
 * Answers native crash-session queries by forwarding them to a provider held in an
 * AtomicReference. While no provider is set, it returns the shared noopSessionInfo or false. The
 * constructor registers an IndexedCallback on the deferred value. openSession does not use the
 * delegate: it logs at verbose level and queues a NativeSessionCallback on the same deferred
 * value.
 */
package app.crashlytics;

import android.util.Log;

import callbacks.IndexedCallback;

import config.NativeSessionInfo;

import deferred.DeferredProvider;

import handlers.NativeSessionCallback;

import injection.DeferredValue;

import java.util.concurrent.atomic.AtomicReference;

import sessiondata.SessionData;

public final class NativeSessionRouter implements NativeSessionProvider {
    public static final NativeSessionInfo noopSessionInfo = new NativeSessionInfo(0);
    public final DeferredValue eventBus;
    /**
     * Starts null and is read with get() on every call, so each query sees whatever provider is
     * current at that moment.
     */
    public final AtomicReference delegate = new AtomicReference(null);

    public NativeSessionRouter(DeferredValue deferredValue) {
        this.eventBus = deferredValue;
        IndexedCallback callback = new IndexedCallback(10, this);
        ((DeferredProvider) deferredValue).whenAvailable(callback);
    }

    public final NativeSessionInfo getSessionInfo(String str) {
        NativeSessionProvider provider = (NativeSessionProvider) this.delegate.get();
        // Without a provider, returns the shared noopSessionInfo, never null.
        return provider == null ? noopSessionInfo : provider.getSessionInfo(str);
    }

    public final boolean hasActiveSession() {
        NativeSessionProvider provider = (NativeSessionProvider) this.delegate.get();
        // False whenever no provider is set, regardless of any session opened earlier through
        // openSession.
        return provider != null && provider.hasActiveSession();
    }

    public final boolean hasSession(String str) {
        NativeSessionProvider provider = (NativeSessionProvider) this.delegate.get();
        return provider != null && provider.hasSession(str);
    }

    public final void openSession(String str, String str2, long j, SessionData sessionData) {
        String message = "Deferring native open session: " + str;
        // The message is built even when it is not logged.
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            // Passes a null throwable, so only the message is logged.
            Log.v("FirebaseCrashlytics", message, null);
        }
        ((DeferredProvider) this.eventBus).whenAvailable(new NativeSessionCallback(str, str2, j, sessionData, 3));
    }
}
