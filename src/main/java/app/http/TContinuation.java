/*
 * Frame for saveSyncPosition: each resume stores the value handed in and re-enters
 * saveSyncPosition with this object as the continuation.
 */
package app.http;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for ApiClient.saveSyncPosition.
public final class TContinuation extends ContinuationImpl {
    public final ApiClient owner;

    public Object spillA;
    public String spillText;
    public int spillIndex;
    public Object spillB;
    public Object result;
    public int label;

    public TContinuation(ApiClient owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume and the lower bits keep the step; the null that follows is a
        // placeholder.
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveSyncPosition(null, this);
    }
}
