/*
 * Runtime exception with a fixed message and a cause that starts null and is later assigned by
 * ExceptionHandlerContext.mergeException. isCancellation is false while the cause is null and
 * otherwise defers to ApiPurchaseRequest.isCancellation.
 */
package app.error5;

import app.service.ApiPurchaseRequest;

public abstract class CancelableException extends RuntimeException implements Cancellable, CancellationCause {
    public Throwable cause;
    public final String message;

    @Override
    public final boolean isCancellation() {
        Throwable cause = this.cause;
        return cause != null ? ApiPurchaseRequest.isCancellation(cause) : false;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    public CancelableException(String str) {
        this.message = str;
        this.cause = null;
    }
}
