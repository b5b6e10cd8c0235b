/*
 * Resumption frame for a suspended QueryState.emit call. On resume it stores the result and sets
 * the sign bit of label, so label 1 becomes 0x80000001, then calls emit again with a null value
 * and this frame.
 */
package app.db.transactions;

import app.ui.QueryState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final QueryState collector;
    public int label;
    public Object result;

    public EmitContinuation(QueryState QueryState, Continuation continuation) {
        super(continuation);
        this.collector = QueryState;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object) null, this);
    }
}
