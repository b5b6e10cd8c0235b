/*
 * Resumption frame for RetryScope.loop that adds two Gate slots beside its queue and runner slots.
 * Each resume stores the value, flags the sign bit of label and calls loop with this frame.
 */
package app.coroutine;

import app.cache2.Gate;
import app.cache2.PageQueue;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryScopeLoopContinuation extends ContinuationImpl {
    public final RetryScope scope;
    public PageQueue queue;
    public RetryRunner retryRunner;
    public Gate gate;
    public Gate secondGate;
    public Object result;
    public int label;

    public RetryScopeLoopContinuation(RetryScope retryScope, Continuation continuation) {
        super(continuation);
        this.scope = retryScope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.scope.loop(this);
    }
}
