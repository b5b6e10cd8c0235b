package app.network.error;

import app.core.MultiHandler;
import app.network.HttpRequestDescription;
import books.HttpErrorResponse;

public abstract class HttpStatusException extends NetworkException {
    public static final MultiHandler statusHandler = new MultiHandler(9, 0);

    public HttpStatusException(HttpRequestDescription request, HttpErrorResponse response) {
        // Message ends with the status code, e.g. "HTTP request failed with the status code: 404";
        // response must be non-null.
        super(request, "HTTP request failed with the status code: " + response.headers.getStatusCode(), response);
        response.headers.getStatusCode();
    }
}
