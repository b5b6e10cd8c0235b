package app.storage;

import vm.e_2;
import xm.c_2;

/**
 * Continuation state for RetryScope.fetch. It stores the value passed on resumption in result,
 * then calls fetch again with this object.
 */
public final class FetchContinuation extends c_2 {
    public int label;
    public Object result;
    public RetryScope savedInstance;
    public final RetryScope outer;

    public FetchContinuation(RetryScope retryScope, e_2 continuation) {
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
