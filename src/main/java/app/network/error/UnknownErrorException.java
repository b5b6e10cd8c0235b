package app.network.error;

import app.network.HttpRequestDescription;
import handlers.ErrorHandler;

public final class UnknownErrorException extends NetworkException {
    public static final ErrorHandler handler = new ErrorHandler(10, 0);

    /**
     * The caller message goes above the request label; getName keeps the generic text.
     */
    public UnknownErrorException(HttpRequestDescription request, String message, Throwable throwable) {
        super(request, message, throwable);
    }
}
