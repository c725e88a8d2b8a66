/*
 * Answers with Checks.areEqual boxed as a Boolean; true means the two values count as the same.
 */
package store;

import checks.Checks;

import functions.BinaryFunction;

/**
 * Tells whether a store's new value is equivalent to its last one (equal, or both null), so that
 * only changes pass on.
 */
public final class StoreTransform implements BinaryFunction {
    @Override
    public final Object invoke(Object first, Object second) {
        return Boolean.valueOf(Checks.areEqual(first, second));
    }
}
