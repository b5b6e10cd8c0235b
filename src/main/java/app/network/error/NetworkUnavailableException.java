package app.network.error;

import app.error5.Retryable;
import app.network.HttpRequestDescription;

/**
 * Marks unavailability errors as retryable. isRetryable is final, so every subclass reports true.
 */
public abstract class NetworkUnavailableException extends NetworkException implements Retryable {
    public NetworkUnavailableException(HttpRequestDescription request, Throwable cause) {
        super(request, cause);
    }

    @Override
    public final boolean isRetryable() {
        return true;
    }
}
