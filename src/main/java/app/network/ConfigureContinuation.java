/*
 * Suspension frame for ApiRequester.ensureAllowed that keeps the request across a suspension.
 */
package app.network;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigureContinuation extends ContinuationImpl {
    public final ApiRequester owner;
    public Object result;
    public int label;
    public HttpRequestDescription request;

    public ConfigureContinuation(ApiRequester owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit flags the next ensureAllowed call as a resume. That call receives
        // null for its first argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.ensureAllowed(null, this);
    }
}
