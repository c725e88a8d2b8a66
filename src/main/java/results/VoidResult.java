/*
 * The single constant that StoreCollector.process returns when it finishes without a value.
 */
package results;

/**
 * The outcome of a suspending call that completes with no value.
 */
public enum VoidResult {
    INSTANCE
}
