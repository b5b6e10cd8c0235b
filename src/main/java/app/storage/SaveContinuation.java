/*
 * Holds the state that lets RetryScope.save resume after suspending. invokeSuspend stores the
 * value it receives, sets the sign bit of label, and calls save again with this object.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * This field and result keep values across the suspension for save to read back when it
     * resumes.
     */
    public RetryScope savedInstance;
    public final RetryScope outer;

    public SaveContinuation(RetryScope retryScope, Continuation continuation) {
        super(continuation);
        this.outer = retryScope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks the call as a resume of the suspended method
        this.label |= Integer.MIN_VALUE;
        // The four nulls only fill save's parameter list; this object is passed as the last
        // argument.
        return this.outer.save(null, null, null, null, this);
    }
}
