/*
 * Resumption frame for RetryScope.execute on Kotlin's ContinuationImpl. It records the value, sets
 * the sign bit of label and reruns execute with only this frame, which offers slots for a
 * PageQueue and a RetryRunner.
 */
package app.coroutine;

import app.cache2.PageQueue;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryScopeContinuation extends ContinuationImpl {
    public final RetryScope scope;
    public PageQueue queue;
    public RetryRunner retryRunner;
    public Object result;
    public int label;

    public RetryScopeContinuation(RetryScope retryScope, Continuation continuation) {
        super(continuation);
        this.scope = retryScope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.scope.execute(this);
    }
}
