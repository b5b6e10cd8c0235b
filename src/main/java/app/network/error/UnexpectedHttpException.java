/*
 * Catch-all HTTP failure. Its message embeds the cause's message, and a null throwable yields
 * "Unknown HTTP error occurred: null".
 */
package app.network.error;

import app.network.HttpRequestDescription;

public final class UnexpectedHttpException extends NetworkException {
    public UnexpectedHttpException(HttpRequestDescription request, Throwable throwable) {
        super(checkRequest(request), "Unknown HTTP error occurred: " + (throwable != null ? throwable.getMessage() : null), throwable);
    }
}
