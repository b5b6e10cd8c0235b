/*
 * Frame for fetchBookAbout: when resumed, it records the result and calls fetchBookAbout again
 * with itself as the continuation.
 */
package app.http;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for ApiClient.fetchBookAbout.
public final class ClientAContinuation extends ContinuationImpl {
    public final ApiClient owner;

    public ApiClient2 spillClient;
    public Object spillA;
    public Object result;
    public int label;

    public ClientAContinuation(ApiClient owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE flags the resume and leaves the low label bits intact.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchBookAbout(null, this);
    }
}
