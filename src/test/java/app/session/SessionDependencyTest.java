/*
 * Checks DependencyRegistry's wait for subscribers and the equality rules of Dependency and
 * SessionDetails. getSubscribers returns SuspendMarker.COROUTINE_SUSPENDED until every key added
 * with addDependency has a registered subscriber. It then passes the map from key to subscriber to
 * the waiting callback.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import intrinsics.SuspendMarker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import locks.AsyncMutexImpl;

import org.junit.Test;

import subscribers.SessionSubscriber;

public class SessionDependencyTest {

    @Test
    public void getSubscribersWaitsForEveryRegistration() {
        DependencyRegistry registry = new DependencyRegistry();
        // Two keys are expected but only one subscriber is registered, so the first read has to
        // wait.
        registry.addDependency(SubscriberKey.CRASHLYTICS);
        registry.addDependency(SubscriberKey.PERFORMANCE);
        SessionSubscriber crashlytics = () -> SubscriberKey.CRASHLYTICS;
        SessionSubscriber performance = () -> SubscriberKey.PERFORMANCE;
        registry.register(crashlytics);

        List<Object> outcomes = new ArrayList<>();
        assertSame(SuspendMarker.COROUTINE_SUSPENDED, registry.getSubscribers(outcomes::add));
        assertTrue(outcomes.isEmpty());
        // Registering the last missing subscriber resumes the waiting read with the full map.
        registry.register(performance);

        Map<SubscriberKey, SessionSubscriber> expected = new HashMap<>();
        expected.put(SubscriberKey.CRASHLYTICS, crashlytics);
        expected.put(SubscriberKey.PERFORMANCE, performance);
        assertEquals(expected, outcomes.get(0));
        // Every lock was given back, so a second read takes the fast path.
        assertEquals(expected, registry.getSubscribers(result -> fail()));
    }

    @Test
    public void equalityRulesAndNullSessionId() {
        AsyncMutexImpl mutex = new AsyncMutexImpl(false);
        Dependency dependency = new Dependency(mutex);
        Dependency same = new Dependency(mutex);
        // Two Dependency objects with the same mutex and no subscriber are equal and hash alike. A
        // different mutex, or a subscriber set on one side, makes them unequal.
        assertEquals(dependency, same);
        assertEquals(dependency.hashCode(), same.hashCode());
        assertNotEquals(dependency, new Dependency(new AsyncMutexImpl(false)));
        dependency.subscriber = () -> SubscriberKey.CRASHLYTICS;
        assertNotEquals(dependency, same);

        assertEquals(new SessionDetails("s1"), new SessionDetails("s1"));
        assertNotEquals(new SessionDetails("s1"), new SessionDetails("s2"));
        try {
            // A null sessionId is refused with a NullPointerException whose message names
            // sessionId.
            new SessionDetails(null);
            fail();
        } catch (NullPointerException expected) {
            assertTrue(expected.getMessage().contains("sessionId"));
        }
    }
}
