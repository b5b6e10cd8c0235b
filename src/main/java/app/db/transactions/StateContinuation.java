/*
 * Resumption frame for TransactionFlow.executeInTransaction. On resume it saves the result and
 * sets the sign bit of label while keeping its low bits. It then re-enters executeInTransaction on
 * the same target with this frame.
 */
package app.db.transactions;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public TransactionFlow L$1;
    public Object result;
    public int label;
    public final TransactionFlow target;

    public StateContinuation(TransactionFlow stateFlowSlot, Continuation continuation) {
        super(continuation);
        this.target = stateFlowSlot;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.target.executeInTransaction(this);
    }
}
