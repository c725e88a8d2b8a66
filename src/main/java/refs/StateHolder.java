/*
 * EMPTY is a unique object compared by identity, so a stored null differs from no value stored
 * yet.
 */
package refs;

/**
 * A mutable slot for the last value seen; it holds EMPTY until a value is stored.
 */
public final class StateHolder {
    public static final Object EMPTY = new Object();

    public Object value = EMPTY;
}
