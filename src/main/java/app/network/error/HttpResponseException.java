/*
 * Base for the client, server and malformed-response exceptions. NotFoundException extends
 * HttpStatusException directly, so catching this type does not catch it.
 */
package app.network.error;

import app.network.HttpRequestDescription;
import io.ktor.client.plugins.ResponseException;

public abstract class HttpResponseException extends HttpStatusException {
    public HttpResponseException(HttpRequestDescription request, ResponseException response) {
        super(request, response);
    }
}
