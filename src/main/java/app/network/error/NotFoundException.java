/*
 * HTTP status failure for a missing resource, sitting directly under HttpStatusException.
 */
package app.network.error;

import app.network.HttpRequestDescription;
import io.ktor.client.plugins.ResponseException;

public final class NotFoundException extends HttpStatusException {
    public NotFoundException(HttpRequestDescription request, ResponseException response) {
        super(request, response);
    }
}
