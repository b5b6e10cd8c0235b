/*
 * Immutable failure value holding a non-null ErrorInfo, returned by getState and used alone for
 * equality and hashing.
 */
package app.library;

import app.state2.ErrorInfo;
import app.state2.StateSource;
import kotlin.jvm.internal.Intrinsics;

/**
 * Failure state carrying an ErrorInfo message.
 */
public final class FailureMessage implements StateSource {
    public final ErrorInfo message;

    public FailureMessage(ErrorInfo message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public ErrorInfo getState() {
        return message;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FailureMessage)) return false;
        FailureMessage that = (FailureMessage) other;
        return Intrinsics.areEqual(this.message, that.message);
    }

    public int hashCode() {
        return this.message.hashCode();
    }

    public String toString() {
        // The text is identical to FailureCause, FailureReason and FailureRetry with the same
        // message, yet equals rejects those types through the instanceof test, so log output alone
        // cannot tell them apart.
        return "Failure(message=" + this.message + ")";
    }
}
