/*
 * Resumption frame for RetryRunner.prepare, built on Kotlin's own ContinuationImpl rather than the
 * app's base class. Each resume stores the value, flags label and hands itself to prepare.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PauseContinuation extends ContinuationImpl {
    public final RetryRunner retryRunner;
    public Object result;
    public int label;

    public PauseContinuation(RetryRunner retryRunner, Continuation continuation) {
        super(continuation);
        this.retryRunner = retryRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set before prepare runs, so prepare already sees the flagged label.
        this.label |= Integer.MIN_VALUE;
        // Always reports COROUTINE_SUSPENDED, whatever prepare returns, so this frame
        // resumes only when called back later.
        this.retryRunner.prepare(this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
