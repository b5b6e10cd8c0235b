/*
 * Immutable failure value that wraps a CannotPlayPreOrder, which the field type shows is an
 * ErrorInfo, and returns it from getState.
 */
package app.library;

import app.state2.CannotPlayPreOrder;
import app.state2.ErrorInfo;
import app.state2.StateSource;
import kotlin.jvm.internal.Intrinsics;

/**
 * Failure state carrying a CannotPlayPreOrder message.
 */
public final class FailureCause implements StateSource {
    public final ErrorInfo message;

    public FailureCause(CannotPlayPreOrder message) {
        // The argument is stored without a null check, yet hashCode dereferences message, so
        // callers must pass a non-null value.
        this.message = message;
    }

    @Override
    public ErrorInfo getState() {
        return message;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FailureCause)) return false;
        FailureCause that = (FailureCause) other;
        return Intrinsics.areEqual(this.message, that.message);
    }

    public int hashCode() {
        return this.message.hashCode();
    }

    public String toString() {
        return "Failure(message=" + this.message + ")";
    }
}
