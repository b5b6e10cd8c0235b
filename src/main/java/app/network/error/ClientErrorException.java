package app.network.error;

import app.network.HttpRequestDescription;
import books.HttpErrorResponse;

/**
 * Takes the request and error response unchanged; all behaviour comes from HttpStatusException.
 */
public final class ClientErrorException extends HttpResponseException {
    public ClientErrorException(HttpRequestDescription request, HttpErrorResponse response) {
        super(request, response);
    }
}
