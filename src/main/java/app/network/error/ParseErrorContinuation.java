/*
 * Suspended state of MultiHandler.fetchResponse. L$0 holds the HttpErrorResponse and L$1 the
 * request description, kept with the resumed value and label.
 */
package app.network.error;

import app.core.MultiHandler;
import app.network.HttpRequestDescription;
import continuation.ContinuationImpl;
import coroutines.Continuation;
import books.HttpErrorResponse;

public final class ParseErrorContinuation extends ContinuationImpl {
    public HttpErrorResponse L$0;
    public HttpRequestDescription L$1;
    public Object result;
    public final MultiHandler multiHandler;
    public int label;

    public ParseErrorContinuation(MultiHandler handler, Continuation continuation) {
        super(continuation);
        this.multiHandler = handler;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the label's sign bit, then re-enters fetchResponse with null data arguments and
        // this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.multiHandler.fetchResponse(null, null, this);
    }
}
