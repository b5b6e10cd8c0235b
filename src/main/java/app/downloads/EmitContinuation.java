/*
 * Keeps the suspended state of QueryState.emit: on resume it stores the delivered value in result,
 * sets the sign bit of label to mark a resumption, and calls emit again with itself as
 * continuation.
 */
package app.downloads;

import app.ui.QueryState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final QueryState collector;

    public EmitContinuation(QueryState queryState, Continuation continuation) {
        super(continuation);
        this.collector = queryState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
