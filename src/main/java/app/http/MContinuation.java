/*
 * Frame for getAuthor: each resume stores the value in result and calls getAuthor again with this
 * frame.
 */
package app.http;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for ApiClient.getAuthor.
public final class MContinuation extends ContinuationImpl {
    public final ApiClient owner;

    public ApiClient2 spillClient;
    public Object spillA;
    public Object result;
    public int label;

    public MContinuation(ApiClient owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // 0L is a placeholder for getAuthor's long parameter.
        return owner.getAuthor(0L, this);
    }
}
