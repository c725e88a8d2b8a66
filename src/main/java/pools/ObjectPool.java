/*
 * Holds maxPoolSize slots, all null at first; a negative size throws NegativeArraySizeException.
 */
package pools;

/** A fixed-size pool of reusable objects. */
public final class ObjectPool {
    public final Object[] pool;

    public ObjectPool(int maxPoolSize) {
        this.pool = new Object[maxPoolSize];
    }
}
