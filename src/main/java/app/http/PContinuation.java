/*
 * Frame for login, with spill fields for an ApiClient2 request and three strings; resuming records
 * the value and re-enters login with this frame.
 */
package app.http;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for ApiClient.login.
public final class PContinuation extends ContinuationImpl {
    public final ApiClient owner;

    public ApiClient2 spillRequest;
    public Object spillA;
    public Object spillB;
    public String spillText;
    public String spillText2;
    public String spillText3;
    public Object result;
    public int label;

    public PContinuation(ApiClient owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The four nulls are placeholders for login's parameters, and the continuation is the one
        // real argument.
        return owner.login(null, null, null, null, this);
    }
}
