/*
 * Checked exception for a failed module or creator load, with an optional message and cause.
 */
package loading;

/** A remote module or its creator could not be loaded. */
public class LoadException extends Exception {
    public LoadException() {
    }

    public LoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
