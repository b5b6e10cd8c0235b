package app.image3;

import app.cache2.ErrorReporter;
import app.context.ContextElementBase;
import app.context.ExecutionContext;
import app.coroutines.ExceptionHandler;
import app.coroutines.ExceptionHandlerKey;
import app.coroutines.GlobalCoroutineScope;
import app.errors.ErrorCallback;
import app.functional.BinaryFunction;

/**
 * Two modes: kind 0 drops exceptions for the image loader, and kind 1 passes them to an error
 * callback.
 */
public final class ExceptionHandlerImpl extends ContextElementBase implements ExceptionHandler {
    public final int kind;
    public final Object target;

    public ExceptionHandlerImpl(ImageLoaderImpl imageLoader) {
        super(ExceptionHandlerKey.INSTANCE);
        this.kind = 0;
        this.target = imageLoader;
    }

    @Override
    public final void handleException(ExecutionContext context, Throwable th) {
        switch (this.kind) {
            case 0:
                // Image loader exceptions are dropped
                ((ImageLoaderImpl) this.target).getClass();
                return;
            default:
                // Wraps the callback and the throwable in an error reporter.
                com.bumptech.glide.e_2.P0(GlobalCoroutineScope.INSTANCE, null, null,
                        new ErrorReporter((BinaryFunction) this.target, th, null), 3);
                return;
        }
    }

    public ExceptionHandlerImpl(ErrorCallback callback) {
        super(ExceptionHandlerKey.INSTANCE);
        this.kind = 1;
        this.target = callback;
    }
}
