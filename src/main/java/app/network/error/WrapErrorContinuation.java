/*
 * Suspended state of ErrorHandler.wrapError. L$0 holds the request description and L$1 the
 * Throwable being wrapped, alongside the resumed value and label.
 */
package app.network.error;

import app.network.HttpRequestDescription;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import handlers.ErrorHandler;

public final class WrapErrorContinuation extends ContinuationImpl {
    public HttpRequestDescription L$0;
    public Throwable L$1;
    public Object result;
    public final ErrorHandler errorHandler;
    public int label;

    public WrapErrorContinuation(ErrorHandler handler, Continuation continuation) {
        super(continuation);
        this.errorHandler = handler;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the label's sign bit and re-enters wrapError with three null arguments, passing
        // this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.errorHandler.wrapError(null, null, null, this);
    }
}
