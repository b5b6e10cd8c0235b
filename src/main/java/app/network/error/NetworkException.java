/*
 * Root of the network error types. It builds the exception message from the request label, and
 * exposes a user-facing name through Named that subclasses may override.
 */
package app.network.error;

import app.error5.Named;
import app.network.HttpRequestDescription;
import runtime.KotlinArrays;

public abstract class NetworkException extends RuntimeException implements Named {
    public static final int VERSION = 0;
    public final String defaultMessage;

    public NetworkException(HttpRequestDescription request, String message, Throwable cause) {
        // The detail message is the optional message followed by the request label, while the
        // user-facing name stays the fixed default text.
        super(describe(request, message), cause);
        this.defaultMessage = "The server request failed for an unknown reason. Please ensure your app is updated to the latest version. If the issue persists, restart the app and try again later.";


    }

    @Override
    public String getName() {
        return defaultMessage;
    }

    public NetworkException(HttpRequestDescription request, Throwable cause) {
        // Without a message, the exception text is just the request label.
        super(HttpRequestDescription.formatLabel(request), cause);
        this.defaultMessage = "The server request failed for an unknown reason. Please ensure your app is updated to the latest version. If the issue persists, restart the app and try again later.";


    }

    // Puts the optional message in front of the request description, separated by a line break.
    private static String describe(HttpRequestDescription request, String message) {
        String label = HttpRequestDescription.formatLabel(request);
        if (message != null) {
            // For example, a message "boom" becomes "boom", a line break, and then the label. A
            // null message leaves only the label.
            String joined = message + "\n" + label;
            return joined == null ? label : joined;
        }
        return label;
    }

    // Lets subclasses check the request before the superclass constructor runs.
    static HttpRequestDescription checkRequest(HttpRequestDescription request) {
        KotlinArrays.checkNotNullParameter(request, "request");
        return request;
    }
}
