/*
 * Client-side HTTP failure that takes its message and cause from HttpStatusException, reached
 * through HttpResponseException.
 */
package app.network.error;

import app.network.HttpRequestDescription;
import io.ktor.client.plugins.ResponseException;

public final class ClientErrorException extends HttpResponseException {
    public ClientErrorException(HttpRequestDescription request, ResponseException response) {
        super(request, response);
    }
}
