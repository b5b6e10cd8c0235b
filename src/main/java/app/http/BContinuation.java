/*
 * Frame for addCreditsToLibrary: invokeSuspend stores the resume value in result and calls the
 * method again, passing this object as its continuation.
 */
package app.http;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for ApiClient.addCreditsToLibrary.
public final class BContinuation extends ContinuationImpl {
    public final ApiClient owner;

    public Object spillA;
    public Object spillB;
    public String spillText;
    public int spillIndex;
    public Object result;
    public int label;

    public BContinuation(ApiClient owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The set sign bit tells the owner's method that this is a resume, not a first call.
        this.label |= Integer.MIN_VALUE;
        return owner.addCreditsToLibrary(null, this);
    }
}
