package colors;

/**
 * Colour helpers: threadLocal keeps each thread's scratch array for colour-space sums.
 */
public final class ColorHelper {
    public static final ThreadLocal<double[]> threadLocal = new ThreadLocal<>();

    private ColorHelper() {
    }
}
