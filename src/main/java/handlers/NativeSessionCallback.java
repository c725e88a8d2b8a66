/*
 * A DeferredProvider callback that opens a session with its stored id, generator, start time and
 * session data once the provider value arrives.
 */
package handlers;

import app.crashlytics.NativeSessionProvider;

import deferred.DeferredProvider;

import sessiondata.SessionData;

/**
 * Kind 3: opens the deferred session on the native component once it arrives.
 */
public final class NativeSessionCallback implements DeferredProvider.Callback {
    public final String sessionId;
    public final String generator;
    public final long startedAt;
    public final SessionData sessionData;
    public final int kind;

    public NativeSessionCallback(String sessionId, String generator, long startedAt,
                                 SessionData sessionData, int kind) {
        this.sessionId = sessionId;
        this.generator = generator;
        this.startedAt = startedAt;
        this.sessionData = sessionData;
        this.kind = kind;
    }

    /**
     * The delivered value must be a NativeSessionProvider, or the cast throws ClassCastException;
     * kind is stored but not read here.
     */
    @Override
    public void onAvailable(Object value) {
        ((NativeSessionProvider) value).openSession(sessionId, generator, startedAt, sessionData);
    }
}
