/*
 * Two static helpers: one fails fast on a null argument, naming the parameter in the message; the
 * other handles null before calling equals, e.g. areEqual(null, null) is true and areEqual(null,
 * "a") is false.
 */
package checks;

/**
 * Argument and equality checks shared by the app's library code.
 */
public final class Checks {

    /**
     * Throws NullPointerException naming the parameter when value is null.
     */
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /**
     * Null-safe equality: two nulls are equal.
     */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
