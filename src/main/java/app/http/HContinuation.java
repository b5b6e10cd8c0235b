/*
 * Frame for getStoreCategoryBooks, with spill fields for a count, an index and an ApiClient2
 * request; each resume stores the value and calls the method again.
 */
package app.http;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for ApiClient.getStoreCategoryBooks.
public final class HContinuation extends ContinuationImpl {
    public final ApiClient owner;

    public Object spillA;
    public int spillCount;
    public int spillIndex;
    public ApiClient2 spillRequest;
    public Object result;
    public int label;

    public HContinuation(ApiClient owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The null and the two zeros are placeholders for the method's three parameters.
        return owner.getStoreCategoryBooks(null, 0, 0, this);
    }
}
