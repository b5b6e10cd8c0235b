/*
 * Immutable failure value around a non-null ErrorInfo; getState exposes it and it is the sole
 * input to equals and hashCode.
 */
package app.library;

import app.state2.ErrorInfo;
import app.state2.StateSource;
import kotlin.jvm.internal.Intrinsics;

public final class FailureRetry implements StateSource {
    public final ErrorInfo message;

    public FailureRetry(ErrorInfo message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public ErrorInfo getState() {
        return message;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FailureRetry)) return false;
        FailureRetry that = (FailureRetry) other;
        return Intrinsics.areEqual(this.message, that.message);
    }

    public int hashCode() {
        // Equal messages give equal hashes across the different failure classes too, but equals
        // still separates them by type.
        return this.message.hashCode();
    }

    public String toString() {
        return "Failure(message=" + this.message + ")";
    }
}
