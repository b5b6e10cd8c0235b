/*
 * Frame for browseStore, which takes no parameter besides the continuation; resuming saves the
 * value and re-enters browseStore with this object.
 */
package app.http;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for ApiClient.browseStore.
public final class IContinuation extends ContinuationImpl {
    public final ApiClient owner;

    public ApiClient2 spillClient;
    public Object spillA;
    public Object result;
    public int label;

    public IContinuation(ApiClient owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // A set sign bit means a resume, not a first entry.
        this.label |= Integer.MIN_VALUE;
        return owner.browseStore(this);
    }
}
