/*
 * The keys of the registry's map; each constant names one subscriber slot.
 */
package app.session;

/**
 * The libraries that may subscribe to sessions.
 */
public enum SubscriberKey {
    CRASHLYTICS,
    PERFORMANCE
}
