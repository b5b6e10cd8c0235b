/*
 * Suspension frame for ApiRequester.request. It keeps the description lambda, receiver, request,
 * URL and intermediate results across suspensions.
 */
package app.network;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class ExecuteContinuation extends ContinuationImpl {
    public Function1 description;
    public final ApiRequester owner;
    public ApiRequester receiver;
    public Object result;
    public Object result2;
    public HttpRequestDescription request;
    public String url;
    public int label;

    public ExecuteContinuation(ApiRequester owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) throws Throwable {
        // The resumed value goes into result2 rather than result. The label is then flagged as
        // resumed, and request is called with three null arguments and this frame.
        this.result2 = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.request(null, null, null, this);
    }
}
