/*
 * An Emitter that stores the first value it receives in its ValueHolder. It then throws a
 * FlowAbortedException carrying itself, so emit never returns normally.
 */
package app.flow;

import async.Completion;

import flowinternal.FlowAbortedException;

import refs.ValueHolder;

public final class EmitStopper implements Emitter {
    public final ValueHolder buffer;

    public EmitStopper(ValueHolder valueHolder) {
        this.buffer = valueHolder;
    }

    @Override
    public final Object emit(Object obj, Completion completion) {
        this.buffer.value = obj;
        throw new FlowAbortedException(this);
    }
}
