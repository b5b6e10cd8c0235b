/*
 * Resumption frame for the static TransactionPool.release. Each resume saves the value, flags the
 * sign bit of label and passes the pool, null and this frame, which has slots for a TimeoutGuard
 * and a PageQueue.
 */
package app.coroutine;

import app.cache2.PageQueue;
import app.coroutines.Continuation;
import app.coroutines.impl.ContinuationImpl;

public final class ReleaseSlotContinuation extends ContinuationImpl {
    public final TransactionPool pool;
    public TimeoutGuard guard;
    public PageQueue queue;
    public Object result;
    public int label;

    public ReleaseSlotContinuation(TransactionPool transactionPool, Continuation continuation) {
        super(continuation);
        this.pool = transactionPool;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        TransactionPool transactionPool = this.pool;
        return TransactionPool.release(transactionPool, null, this);
    }
}
