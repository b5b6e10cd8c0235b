package app.network.error;

import app.network.HttpRequestDescription;
import books.HttpErrorResponse;

/**
 * Sits outside HttpResponseException, so handlers catching that type do not catch it.
 */
public final class NotFoundException extends HttpStatusException {
    public NotFoundException(HttpRequestDescription request, HttpErrorResponse response) {
        super(request, response);
    }
}
