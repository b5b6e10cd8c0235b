package app.coroutine;

import app.coroutines.Continuation;
import app.coroutines.impl.ContinuationImpl;
import app.signal.Signal;

public final class GuardContinuation extends ContinuationImpl {
    public final RetryRunner retryRunner;
    public Signal signal;
    public Object result;
    public int label;

    public GuardContinuation(RetryRunner retryRunner, Continuation continuation) {
        super(continuation);
        this.retryRunner = retryRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Saves the result and sets the sign bit of label before calling runSafely with this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return this.retryRunner.runSafely(null, null, null, this);
    }
}
