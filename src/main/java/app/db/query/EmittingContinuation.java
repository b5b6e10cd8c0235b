/*
 * Keeps the suspended state of QueryState.emit; invokeSuspend records the resumed value and calls
 * emit again with a null argument and this continuation.
 */
package app.db.query;

import app.ui.QueryState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for QueryState.emit.
public final class EmittingContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final QueryState emitter;

    public EmittingContinuation(QueryState emitter, Continuation continuation) {
        super(continuation);

        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;

        // The sign bit tells emit that this is a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;

        return this.emitter.emit(null, this);
    }
}
