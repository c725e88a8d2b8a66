/*
 * Checks that NativeSessionRouter, built over a DeferredProvider, answers with defaults while no
 * native provider has arrived and replays queued openSession calls once one is provided. Native
 * records each opened session as id/generator/startedAt. That record shows both the replayed call
 * and later direct calls in their order.
 */
package app.crashlytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import config.NativeSessionInfo;

import deferred.DeferredProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sessiondata.SessionData;

@RunWith(RobolectricTestRunner.class)
public class NativeSessionRouterTest {

    /** A native component that knows the sessions opened on it. */
    static final class Native implements NativeSessionProvider {
        final List<String> opened = new ArrayList<>();
        final NativeSessionInfo info = new NativeSessionInfo(1);

        @Override public NativeSessionInfo getSessionInfo(String id) { return info; }
        @Override public boolean hasActiveSession() { return !opened.isEmpty(); }
        @Override public boolean hasSession(String id) { return opened.contains(id); }
        @Override public void openSession(String id, String generator, long startedAt, SessionData data) {
            opened.add(id + "/" + generator + "/" + startedAt);
        }
    }

    @Test
    public void opensWaitUntilProviderArrivesThenRunOnIt() {
        DeferredProvider deferred = new DeferredProvider();
        NativeSessionRouter router = new NativeSessionRouter(deferred);
        router.openSession("s1", "gen", 5L, new SessionData());
        // Before provide is called, getSessionInfo returns the shared noopSessionInfo and both
        // session checks report false, even for the session just opened.
        assertSame(NativeSessionRouter.noopSessionInfo, router.getSessionInfo("s1"));
        assertFalse(router.hasActiveSession());
        assertFalse(router.hasSession("s1/gen/5"));

        Native provider = new Native();
        // provide sets the router's delegate and runs the waiting open, so s1 appears exactly
        // once.
        deferred.provide(provider);
        assertSame(provider, router.delegate.get());
        assertEquals(List.of("s1/gen/5"), provider.opened);
        assertTrue(router.hasSession("s1/gen/5"));
        assertTrue(router.hasActiveSession());
        assertSame(provider.info, router.getSessionInfo("s1"));

        // Opens made after the provider arrives go straight to it and are appended after the
        // replayed one.
        router.openSession("s2", "gen", 6L, new SessionData());
        assertEquals(List.of("s1/gen/5", "s2/gen/6"), provider.opened);
    }
}
