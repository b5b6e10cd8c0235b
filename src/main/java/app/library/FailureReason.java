/*
 * Immutable failure value wrapping a non-null ErrorInfo, which getState returns; equals, hashCode
 * and toString depend only on that message.
 */
package app.library;

import app.state2.ErrorInfo;
import app.state2.StateSource;
import kotlin.jvm.internal.Intrinsics;

public final class FailureReason implements StateSource {
    public final ErrorInfo message;

    public FailureReason(ErrorInfo message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public ErrorInfo getState() {
        return message;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        // A failure of another class carrying an equal message is still unequal, because
        // instanceof rejects it.
        if (!(other instanceof FailureReason)) return false;
        FailureReason that = (FailureReason) other;
        return Intrinsics.areEqual(this.message, that.message);
    }

    public int hashCode() {
        return this.message.hashCode();
    }

    public String toString() {
        return "Failure(message=" + this.message + ")";
    }
}
