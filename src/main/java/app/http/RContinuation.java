/*
 * Frame for resetPassword: invokeSuspend keeps the resume value and re-enters resetPassword with
 * this frame.
 */
package app.http;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for ApiClient.resetPassword.
public final class RContinuation extends ContinuationImpl {
    public final ApiClient owner;

    public Object spillA;
    public Object spillB;
    public String spillText;
    public Object result;
    public int label;

    public RContinuation(ApiClient owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Adding the sign bit flags a resume and keeps the step in the lower bits; the null that
        // follows is a placeholder.
        this.label |= Integer.MIN_VALUE;
        return owner.resetPassword(null, this);
    }
}
