/*
 * Frame for searchStore, with spill fields for a count, an index and a string; resuming records
 * the value and calls searchStore again with itself.
 */
package app.http;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for ApiClient.searchStore.
public final class SContinuation extends ContinuationImpl {
    public final ApiClient owner;

    public Object spillA;
    public Object spillB;
    public int spillCount;
    public int spillIndex;
    public String spillText;
    public Object result;
    public int label;

    public SContinuation(ApiClient owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The null and the two zeros stand in for the three parameters.
        return owner.searchStore(null, 0, 0, this);
    }
}
