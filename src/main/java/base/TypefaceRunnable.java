/*
 * Captures the contract and the typeface at construction, so applyTypeface runs later on whichever
 * thread runs this, with the same typeface for every kind.
 */
package base;

import android.graphics.Typeface;

import contracts.ResultContract;

/**
 * Hands a typeface to the contract's applyTypeface when it runs (posted to the main looper by
 * dispatchTypeface).
 */
public final class TypefaceRunnable implements Runnable {
    public final ResultContract contract;
    /** Which call site posted it. */
    public final int kind;
    public final Typeface typeface;

    public TypefaceRunnable(ResultContract contract, int kind, Typeface typeface) {
        this.contract = contract;
        this.kind = kind;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        contract.applyTypeface(typeface);
    }
}
