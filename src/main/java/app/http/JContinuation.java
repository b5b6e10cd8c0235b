/*
 * Frame for getAccountCredits: invokeSuspend records the resume value in result, then calls
 * getAccountCredits again with this frame.
 */
package app.http;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for ApiClient.getAccountCredits.
public final class JContinuation extends ContinuationImpl {
    public final ApiClient owner;

    public ApiClient2 spillClient;
    public Object spillA;
    public Object result;
    public int label;

    public JContinuation(ApiClient owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags this call as a resume and leaves the lower step bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return owner.getAccountCredits(this);
    }
}
