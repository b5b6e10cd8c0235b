/*
 * Network error whose name depends on a mode flag. The one-argument constructor passes 1, giving
 * the "not reachable" text. Any other value gives the "connection has changed" text instead.
 */
package app.network.error;

import app.network.HttpRequestDescription;

public final class NetworkChangedException extends NetworkUnavailableException {
    public final String networkMessage;

    public NetworkChangedException(HttpRequestDescription request) {
        this(request, null, 1);
    }

    public NetworkChangedException(HttpRequestDescription request, Throwable throwable, int version) {
        // checkRequest runs inside the argument list, which is the only place code can run before
        // the superclass constructor.
        super(checkRequest(request), throwable);
        if (version == 1) {
            this.networkMessage = "Network is not reachable. Please check your internet connection and try again later.";

        } else {
            this.networkMessage = "Network connection has changed. Active requests were aborted and might need to be performed again.";

        }
    }

    @Override
    public final String getName() {
        return networkMessage;
    }
}
