/*
 * Receives each emitted value along with a Completion.
 */
package app.flow;

import async.Completion;

public interface Emitter {
    Object emit(Object obj, Completion completion);
}
