/*
 * Frame for ApiClient2.mapError, held by an ApiClient2 owner rather than an ApiClient; resuming
 * records the value and calls mapError again with this frame.
 */
package app.http;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for ApiClient2.mapError.
public final class EngineAContinuation extends ContinuationImpl {
    public final ApiClient2 owner;

    public ApiClient2 spillClient;
    public Exception spillException;
    public Object result;
    public int label;

    public EngineAContinuation(ApiClient2 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added, so the step number in the lower bits survives.
        this.label |= Integer.MIN_VALUE;
        return this.owner.mapError(null, this);
    }
}
