/*
 * A single public field with no synchronization, so the code that shares it must order its reads
 * and writes.
 */
package refs;

/**
 * A mutable slot for a value that a suspending call and its helpers share.
 */
public final class ValueHolder {
    public Object value;
}
