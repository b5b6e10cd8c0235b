/*
 * Frame for getLibraryBooks: invokeSuspend stores the resume value and calls getLibraryBooks
 * again, passing itself as the continuation.
 */
package app.http;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for ApiClient.getLibraryBooks.
public final class OContinuation extends ContinuationImpl {
    public final ApiClient owner;

    public ApiClient2 spillClient;
    public Object spillA;
    public Object result;
    public int label;

    public OContinuation(ApiClient owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this re-entry as a resume, and the lower bits still hold the step.
        this.label |= Integer.MIN_VALUE;
        return owner.getLibraryBooks(this);
    }
}
