package app.network.error;

import app.network.HttpRequestDescription;
import books.HttpErrorResponse;

/**
 * Takes the request and error response unchanged; all behaviour comes from HttpStatusException.
 */
public final class ServerErrorException extends HttpResponseException {
    public ServerErrorException(HttpRequestDescription request, HttpErrorResponse response) {
        super(request, response);
    }
}
