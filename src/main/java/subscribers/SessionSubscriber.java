/*
 * An implementation supplies only the SubscriberKey it is registered under.
 */
package subscribers;

import app.session.SubscriberKey;

/**
 * A library that follows the app's sessions, registered under its key.
 */
public interface SessionSubscriber {
    SubscriberKey getKey();
}
