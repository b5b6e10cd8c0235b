package app.storage;

import vm.e_2;
import xm.c_2;

/**
 * Continuation state for RetryScope.save. It stores the resumption value and re-enters save with
 * this object.
 */
public final class SaveContinuation extends c_2 {
    public int label;
    public Object result;
    public RetryScope savedInstance;
    public final RetryScope outer;

    public SaveContinuation(RetryScope retryScope, e_2 continuation) {
        super(continuation);
        this.outer = retryScope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks the call as a resume of the suspended method
        this.label |= Integer.MIN_VALUE;
        // The four nulls only fill save's parameters. The resumed call works from this object's
        // state.
        return this.outer.save(null, null, null, null, this);
    }
}
