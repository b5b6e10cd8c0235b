package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for RetryScope.fetch. It stores the value passed on resumption in result,
 * then calls fetch again with this object.
 */
public final class FetchContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public RetryScope savedInstance;
    public final RetryScope outer;

    public FetchContinuation(RetryScope retryScope, Continuation continuation) {
        super(continuation);
        this.outer = retryScope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks the call as a resume of the suspended method
        this.label |= Integer.MIN_VALUE;
        // The null argument only fills the signature. The resumed call reads its state from this
        // object.
        return this.outer.fetch(null, this);
    }
}
