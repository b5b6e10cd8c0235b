/*
 * Wraps a caller-supplied ErrorInfo as a failure StateSource. getState returns it unchanged, and
 * equals and hashCode defer to the ErrorInfo's own, so two failures match when their messages
 * match.
 */
package app.result;

import app.state2.ErrorInfo;
import app.state2.StateSource;
import kotlin.jvm.internal.Intrinsics;

public final class FailureMessage implements StateSource {
    public final ErrorInfo message;

    public FailureMessage(ErrorInfo errorInfo) {
        // Rejecting null here means hashCode can never dereference a null message.
        Intrinsics.checkNotNullParameter(errorInfo, "message");
        this.message = errorInfo;
    }

    @Override
    public final ErrorInfo getState() {
        return this.message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because of the instanceof check, this never equals a MessageFailure or MessageEvent,
        // even when the message is the same.
        if (!(obj instanceof FailureMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, ((FailureMessage) obj).message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as Failure(message=...), the same prefix other failure types here use, so the
        // text alone does not tell them apart.
        StringBuilder sb = new StringBuilder("Failure(message=");
        sb.append(this.message);
        sb.append(")");
        return sb.toString();
    }
}
