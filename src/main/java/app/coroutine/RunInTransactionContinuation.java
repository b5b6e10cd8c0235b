/*
 * Resumption frame for TransactionRunner.runInTransaction. Each resume keeps the value, sets the
 * sign bit of label and calls back with two nulls and this frame, which has a RootTransactionBlock
 * slot.
 */
package app.coroutine;

import app.coroutines.Continuation;
import app.coroutines.impl.ContinuationImpl;

public final class RunInTransactionContinuation extends ContinuationImpl {
    public final TransactionRunner runner;
    public Object savedValue;
    public RootTransactionBlock rootBlock;
    public Object result;
    public int label;

    public RunInTransactionContinuation(TransactionRunner transactionRunner, Continuation continuation) {
        super(continuation);
        this.runner = transactionRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.runner.runInTransaction(null, null, this);
    }
}
