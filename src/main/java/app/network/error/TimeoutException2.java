/*
 * Base for timeout-type errors. Its name is a fixed timeout text, and getName is final so
 * subclasses cannot change it.
 */
package app.network.error;

import app.network.HttpRequestDescription;

public abstract class TimeoutException2 extends NetworkException {
    public final String timeoutMessage;

    public TimeoutException2(HttpRequestDescription request, Throwable throwable) {
        // The exception message comes from the request label alone, with the throwable as cause.
        super(request, throwable);
        this.timeoutMessage = "Request timed out. Please check your internet connection and try again later.";


    }

    @Override
    public final String getName() {
        return timeoutMessage;
    }
}
