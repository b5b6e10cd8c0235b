/*
 * Resumption frame for RetryRunner.execute. Each resume keeps the value in result, sets the sign
 * bit of label and calls execute with two null arguments and this frame. The frame has public
 * slots for a runner, a block, a callback, a queue and two gates.
 */
package app.coroutine;

import app.cache2.Gate;
import app.cache2.PageQueue;
import app.coroutines.Continuation;
import app.coroutines.impl.ContinuationImpl;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

public final class ExecuteContinuation extends ContinuationImpl {
    public final RetryRunner retryRunner;
    public RetryRunner savedRunner;
    public Function3 block;
    public Function1 callback;
    public PageQueue queue;
    public Gate gate;
    public Gate secondGate;
    public Object result;
    public int label;

    public ExecuteContinuation(RetryRunner retryRunner, Continuation continuation) {
        super(continuation);
        this.retryRunner = retryRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.retryRunner.execute(null, null, this);
    }
}
