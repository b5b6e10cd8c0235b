/*
 * A StateSource whose message is always WrongUsernameOrPassword.INSTANCE. getState returns it, and
 * equals, hashCode and toString all derive from that one fixed value, so no constructor argument
 * is needed.
 */
package app.result;

import app.state2.ErrorInfo;
import app.state2.StateSource;
import app.state2.WrongUsernameOrPassword;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultFailureResult implements StateSource {
    /**
     * Final and set when the object is built, so every instance reports this same message.
     */
    public final ErrorInfo message = WrongUsernameOrPassword.INSTANCE;

    @Override
    public final ErrorInfo getState() {
        return this.message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultFailureResult)) {
            return false;
        }
        // Both sides hold the same instance, so this compares that instance with itself through
        // its own equals.
        if (!Intrinsics.areEqual(this.message, ((DefaultFailureResult) obj).message)) {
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
        StringBuilder sb = new StringBuilder("Failure(message=");
        sb.append(this.message);
        sb.append(")");
        return sb.toString();
    }
}
