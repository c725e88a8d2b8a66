package injection;

/**
 * A value that may arrive after it is asked for.
 */
public interface DeferredValue {
}
