/*
 * Frame for getAccount: when resumed, it keeps the incoming value in result and re-enters
 * getAccount with this object as the continuation.
 */
package app.http;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for ApiClient.getAccount.
public final class GContinuation extends ContinuationImpl {
    public final ApiClient owner;

    public ApiClient2 spillClient;
    public Object spillA;
    public int spillIndex;
    public Object result;
    public int label;

    public GContinuation(ApiClient owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, and the lower bits keep the current step.
        this.label |= Integer.MIN_VALUE;
        return owner.getAccount(this);
    }
}
