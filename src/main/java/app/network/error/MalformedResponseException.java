/*
 * Failure for a response whose body could not be used. The server message Result is required but
 * not stored.
 */
package app.network.error;

import app.network.HttpRequestDescription;
import io.ktor.client.plugins.ResponseException;
import app.cache2.Result;
import runtime.KotlinArrays;

public final class MalformedResponseException extends HttpResponseException {
    public MalformedResponseException(HttpRequestDescription request, ResponseException payload, Result result, int version) {
        super(checkArguments(request, result), payload);
    }

    private static HttpRequestDescription checkArguments(HttpRequestDescription request, Result result) {
        // Both request and result are null-checked before the superclass constructor runs, because
        // the check is done inside the argument expression.
        KotlinArrays.checkNotNullParameter(request, "request");
        KotlinArrays.checkNotNullParameter(result, "serverMessage");
        return request;
    }
}
