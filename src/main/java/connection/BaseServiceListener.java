package connection;

/**
 * Listener of a service connection.
 */
public interface BaseServiceListener {
}
