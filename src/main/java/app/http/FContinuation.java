/*
 * Frame for createAccount, with eight spill fields covering a request, two objects, a list, a long
 * and three strings; invokeSuspend records the resume value and calls createAccount again with
 * itself.
 */
package app.http;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for ApiClient.createAccount.
public final class FContinuation extends ContinuationImpl {
    public final ApiClient owner;

    public ApiClient2 spillRequest;
    public Object spillA;
    public Object spillB;
    public List spillList;
    public Long spillLong;
    public String spillText;
    public String spillText2;
    public String spillText3;
    public Object result;
    public int label;

    public FContinuation(ApiClient owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // All six parameters get null placeholders, and the continuation is the one real argument
        // passed here.
        return owner.createAccount(null, null, null, null, null, null, this);
    }
}
