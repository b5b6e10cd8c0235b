/*
 * Wraps a non-null ErrorInfo as a StateSource event. getState returns it, and equals and hashCode
 * delegate to the ErrorInfo, so two events with equal messages compare equal.
 */
package app.result;

import app.state2.ErrorInfo;
import app.state2.StateSource;
import kotlin.jvm.internal.Intrinsics;

public final class MessageEvent implements StateSource {
    public final ErrorInfo message;

    public MessageEvent(ErrorInfo errorInfo) {
        // Rejecting null here keeps hashCode and getState from meeting a null message.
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
        // Because of the instanceof check, this never equals a FailureMessage holding the same
        // message.
        if (!(obj instanceof MessageEvent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, ((MessageEvent) obj).message)) {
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
        // Prints as MessageEvent(message=...), unlike the Failure( and Success( prefixes the other
        // message types use.
        StringBuilder sb = new StringBuilder("MessageEvent(message=");
        sb.append(this.message);
        sb.append(")");
        return sb.toString();
    }
}
