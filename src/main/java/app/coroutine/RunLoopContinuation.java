/*
 * Resumption frame for the static RetryRunner.runLoop. Each resume saves the value, sets the sign
 * bit of label and passes the runner and this frame, which can also hold a second runner, a
 * PageQueue and a value.
 */
package app.coroutine;

import app.cache2.PageQueue;
import app.coroutines.Continuation;
import app.coroutines.impl.ContinuationImpl;

public final class RunLoopContinuation extends ContinuationImpl {
    public final RetryRunner retryRunner;
    public RetryRunner savedRunner;
    public PageQueue queue;
    public Object savedValue;
    public Object result;
    public int label;

    public RunLoopContinuation(RetryRunner retryRunner, Continuation continuation) {
        super(continuation);
        this.retryRunner = retryRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RetryRunner.runLoop(this.retryRunner, this);
    }
}
