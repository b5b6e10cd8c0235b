package app.network.error;

import app.network.HttpRequestDescription;
import books.HttpErrorResponse;

/**
 * Common parent of the response error kinds; adds nothing beyond HttpStatusException.
 */
public abstract class HttpResponseException extends HttpStatusException {
    public HttpResponseException(HttpRequestDescription request, HttpErrorResponse response) {
        super(request, response);
    }
}
