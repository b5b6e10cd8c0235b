/*
 * Error with a caller-supplied message. A null message leaves just the request label.
 */
package app.network.error;

import app.network.HttpRequestDescription;

public final class UnknownErrorException extends NetworkException {

    public UnknownErrorException(HttpRequestDescription request, String message, Throwable throwable) {
        super(request, message, throwable);
    }
}
