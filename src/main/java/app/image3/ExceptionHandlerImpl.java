/*
 * Coroutine exception handler with two behaviours, picked by which constructor ran: the
 * ImageLoaderImpl constructor sets kind 0 and the ErrorCallback constructor sets kind 1. Passing
 * CoroutineExceptionHandler.Key to the superclass places it under the standard handler key when it
 * is added to a coroutine context.
 */
package app.image3;

import app.cache2.ErrorReporter;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.GlobalScope;
import app.errors.ErrorCallback;
import app.functional.BinaryFunction;

public final class ExceptionHandlerImpl extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;
    public final Object target;

    public ExceptionHandlerImpl(ImageLoaderImpl imageLoader) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 0;
        this.target = imageLoader;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable th) {
        switch (this.kind) {
            case 0:
                // Image loader exceptions are dropped
                ((ImageLoaderImpl) this.target).getClass();
                return;
            default:
                // Kind 1 wraps the callback, cast to BinaryFunction, and the throwable in an
                // ErrorReporter, which is handed to P0 together with GlobalScope.
                com.bumptech.glide.e_2.P0(GlobalScope.INSTANCE, null, null,
                        new ErrorReporter((BinaryFunction) this.target, th, null), 3);
                return;
        }
    }

    public ExceptionHandlerImpl(ErrorCallback callback) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 1;
        this.target = callback;
    }
}
