/*
 * Server-side HTTP failure, sharing the status-code message of HttpStatusException.
 */
package app.network.error;

import app.network.HttpRequestDescription;
import io.ktor.client.plugins.ResponseException;

public final class ServerErrorException extends HttpResponseException {
    public ServerErrorException(HttpRequestDescription request, ResponseException response) {
        super(request, response);
    }
}
