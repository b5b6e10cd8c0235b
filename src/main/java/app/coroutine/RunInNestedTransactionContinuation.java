/*
 * Resumption frame for TransactionRunner.runInNestedTransaction. Each resume keeps the value, sets
 * the sign bit of label and calls back with two nulls and this frame, which has a slot for the
 * NestedTransactionBlock.
 */
package app.coroutine;

import app.coroutines.Continuation;
import app.coroutines.impl.ContinuationImpl;

public final class RunInNestedTransactionContinuation extends ContinuationImpl {
    public final TransactionRunner runner;
    public NestedTransactionBlock nestedBlock;
    public Object savedValue;
    public Object result;
    public int label;

    public RunInNestedTransactionContinuation(TransactionRunner transactionRunner, Continuation continuation) {
        super(continuation);
        this.runner = transactionRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.runner.runInNestedTransaction(null, null, this);
    }
}
