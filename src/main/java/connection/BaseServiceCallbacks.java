package connection;

/**
 * Callbacks of a service connection.
 */
public interface BaseServiceCallbacks {
}
