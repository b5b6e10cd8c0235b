/*
 * Suspended state of MultiHandler.resolveResponse. L$0 holds the request description and L$1 the
 * HttpErrorResponse, kept with the resumed value and label.
 */
package app.network.error;

import app.core.MultiHandler;
import app.network.HttpRequestDescription;
import continuation.ContinuationImpl;
import coroutines.Continuation;
import books.HttpErrorResponse;

public final class FetchErrorContinuation extends ContinuationImpl {
    public HttpRequestDescription L$0;
    public HttpErrorResponse L$1;
    public Object result;
    public final MultiHandler multiHandler;
    public int label;

    public FetchErrorContinuation(MultiHandler handler, Continuation continuation) {
        super(continuation);
        this.multiHandler = handler;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the label's sign bit and re-enters resolveResponse, passing null for both data
        // arguments and this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.multiHandler.resolveResponse(null, null, this);
    }
}
