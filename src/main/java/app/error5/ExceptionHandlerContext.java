/*
 * Coroutine context element under ErrorHandlerKey.KEY that pairs a CancelableException with an
 * optional parent element, forming a chain up which a child failure is wrapped.
 */
package app.error5;

import kotlin.coroutines.AbstractCoroutineContextElement;

public final class ExceptionHandlerContext extends AbstractCoroutineContextElement {

    public final ExceptionHandlerContext parent;
    public final CancelableException exception;

    public ExceptionHandlerContext(ExceptionHandlerContext exceptionHandlerContext,
            CancelableException cancelableException) {
        super(ErrorHandlerKey.KEY);
        this.parent = exceptionHandlerContext;
        this.exception = cancelableException;
    }

    // Attaches the child as cause of this context's exception and lets the parent chain wrap it further.
    public final Throwable mergeException(Throwable childException) {
        CancelableException cancelableException = exception;
        // Overwrites any earlier cause, so merging twice into the same context keeps only the last
        // child.
        cancelableException.cause = childException;
        ExceptionHandlerContext exceptionHandlerContext = parent;
        Throwable mergeException =
                exceptionHandlerContext != null
                        ? exceptionHandlerContext.mergeException(cancelableException) : null;
        // Example: for a chain C, B, A, where A has no parent, C.mergeException(x) sets C's cause
        // to x, B's cause to C's exception and A's cause to B's exception, then returns A's
        // exception. With no parent, the result is this context's own exception.
        return mergeException == null ? (Throwable) cancelableException : mergeException;
    }
}
