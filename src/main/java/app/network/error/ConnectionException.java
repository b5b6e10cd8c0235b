/*
 * Connection failure that inherits the fixed timeout text as its name. The request is null-checked
 * before the superclass runs.
 */
package app.network.error;

import app.network.HttpRequestDescription;

public final class ConnectionException extends TimeoutException2 {
    public ConnectionException(HttpRequestDescription request, Throwable throwable, int version) {
        super(checkRequest(request), throwable);
    }
}
