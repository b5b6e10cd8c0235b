/*
 * Base for errors tied to an HTTP response. The message names the status value, so a 404 reads
 * "HTTP request failed with the status code: 404", and the ResponseException becomes the cause.
 */
package app.network.error;

import app.network.HttpRequestDescription;
import io.ktor.client.plugins.ResponseException;

public abstract class HttpStatusException extends NetworkException {

    public HttpStatusException(HttpRequestDescription request, ResponseException response) {
        super(request, "HTTP request failed with the status code: " + response.getResponse().getStatus().getValue(), response);
        response.getResponse().getStatus().getValue();
    }
}
