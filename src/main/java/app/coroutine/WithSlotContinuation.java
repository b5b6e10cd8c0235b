/*
 * Resumption frame for TransactionPool.withSlot. Each resume stores the value, sets the sign bit
 * of label and calls withSlot with null and this frame, which keeps two untyped saved slots.
 */
package app.coroutine;

import app.coroutines.Continuation;
import app.coroutines.impl.ContinuationImpl;

public final class WithSlotContinuation extends ContinuationImpl {
    public final TransactionPool pool;
    public Object savedValue;
    public Object savedExtra;
    public Object result;
    public int label;

    public WithSlotContinuation(TransactionPool transactionPool, Continuation continuation) {
        super(continuation);
        this.pool = transactionPool;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.pool.withSlot(null, this);
    }
}
