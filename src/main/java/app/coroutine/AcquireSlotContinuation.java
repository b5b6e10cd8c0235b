/*
 * Resumption frame for TransactionPool.acquire. Each resume stores the incoming value in result,
 * sets the sign bit of label and calls acquire again with this same frame.
 */
package app.coroutine;

import app.cache2.Gate;
import app.cache2.PageQueue;
import app.coroutines.Continuation;
import app.coroutines.impl.ContinuationImpl;

public final class AcquireSlotContinuation extends ContinuationImpl {
    public final TransactionPool pool;
    public TransactionPool savedPool;
    public PageQueue queue;
    public Gate gate;
    public Gate secondGate;
    public Object result;
    public int label;

    public AcquireSlotContinuation(TransactionPool transactionPool, Continuation continuation) {
        super(continuation);
        this.pool = transactionPool;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE keeps the low bits, so a label of 2 becomes 0x80000002 and the
        // step number survives alongside the flag.
        this.label |= Integer.MIN_VALUE;
        return this.pool.acquire(this);
    }
}
