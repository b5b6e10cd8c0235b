/*
 * Wraps a non-null ErrorInfo as a failure StateSource. getState returns it, and equals and
 * hashCode delegate to the ErrorInfo. Its behaviour matches FailureMessage, but it is a separate
 * type.
 */
package app.result;

import app.state2.ErrorInfo;
import app.state2.StateSource;
import kotlin.jvm.internal.Intrinsics;

public final class MessageFailure implements StateSource {
    public final ErrorInfo message;

    public MessageFailure(ErrorInfo errorInfo) {
        Intrinsics.checkNotNullParameter(errorInfo, "message");
        // The null check keeps hashCode from dereferencing a null message.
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
        // Type-exact: a FailureMessage with an equal message still compares unequal here.
        if (!(obj instanceof MessageFailure)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, ((MessageFailure) obj).message)) {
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
        // Prints the same Failure(message=...) text as FailureMessage, so logs cannot tell the two
        // apart.
        StringBuilder sb = new StringBuilder("Failure(message=");
        sb.append(this.message);
        sb.append(")");
        return sb.toString();
    }
}
