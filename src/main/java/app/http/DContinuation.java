/*
 * Frame for getAllLibraries, which takes only a continuation; resuming stores the value and
 * re-enters the method with this object.
 */
package app.http;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for ApiClient.getAllLibraries.
public final class DContinuation extends ContinuationImpl {
    public final ApiClient owner;

    public Object spillA;
    public ApiClient2 spillClient;
    public Object result;
    public int label;

    /**
     * completion is the caller's continuation, handed to ContinuationImpl so it can be resumed
     * once getAllLibraries finishes.
     */
    public DContinuation(ApiClient owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.getAllLibraries(this);
    }
}
