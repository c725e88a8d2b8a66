/*
 * A Runnable that calls contract.setLevel(code) when it runs; kind is stored but run never reads
 * it.
 */
package core;

import contracts.ResultContract;

/**
 * Hands a code to the contract's setLevel when it runs (posted to the main looper by dispatchCode).
 */
public final class CodeRunnable implements Runnable {
    public final ResultContract contract;
    public final int code;
    /** Which call site posted it. */
    public final int kind;

    public CodeRunnable(ResultContract contract, int code, int kind) {
        this.contract = contract;
        this.code = code;
        this.kind = kind;
    }

    @Override
    public void run() {
        contract.setLevel(code);
    }
}
