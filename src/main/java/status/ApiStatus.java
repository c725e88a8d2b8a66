/*
 * Immutable pair of an int code and a message that may be null.
 */
package status;

/**
 * A status code with an optional message.
 */
public final class ApiStatus {
    public final int code;
    public final String message;

    public ApiStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
