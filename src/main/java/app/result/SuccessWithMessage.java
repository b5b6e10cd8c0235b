/*
 * Wraps an AppVersionMessage as a success StateSource, stored under the wider ErrorInfo type.
 * getState returns it, and equals and hashCode delegate to it.
 */
package app.result;

import app.state2.AppVersionMessage;
import app.state2.ErrorInfo;
import app.state2.StateSource;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessWithMessage implements StateSource {
    public final ErrorInfo message;

    public SuccessWithMessage(AppVersionMessage appVersionMessage) {
        // No null check: a null argument is stored as is, and hashCode then throws
        // NullPointerException.
        this.message = appVersionMessage;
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
        if (!(obj instanceof SuccessWithMessage)) {
            return false;
        }
        // Type-exact: a DefaultSuccess or MessageSuccess never equals this, even with a matching
        // message.
        if (!Intrinsics.areEqual(this.message, ((SuccessWithMessage) obj).message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Dereferences message directly, unlike equals, which would tolerate null through
        // areEqual.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as Success(message=...), the same prefix used by DefaultSuccess and
        // MessageSuccess.
        StringBuilder sb = new StringBuilder("Success(message=");
        sb.append(this.message);
        sb.append(")");
        return sb.toString();
    }
}
