/*
 * Frame for addToLibrary: each resume stores the incoming value in result and calls addToLibrary
 * again with this object as the continuation.
 */
package app.http;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for ApiClient.addToLibrary.
public final class QContinuation extends ContinuationImpl {
    public final ApiClient owner;

    public Object spillA;
    public Object spillB;
    public String spillText;
    public int spillIndex;
    public Object result;
    public int label;

    public QContinuation(ApiClient owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, and the null passed next stands in for the method's
        // parameter.
        this.label |= Integer.MIN_VALUE;
        return owner.addToLibrary(null, this);
    }
}
