/*
 * Declares lookups of a session by id, a check for an active session, and opening a session with
 * its generator, start time and session data.
 */
package app.crashlytics;

import config.NativeSessionInfo;

import sessiondata.SessionData;

/**
 * The native crash component: answers session queries and opens sessions.
 */
public interface NativeSessionProvider {
    NativeSessionInfo getSessionInfo(String sessionId);

    boolean hasActiveSession();

    boolean hasSession(String sessionId);

    void openSession(String sessionId, String generator, long startedAt, SessionData sessionData);
}
