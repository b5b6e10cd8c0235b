/*
 * A StateSource whose message is always AccountCreationSuccess.INSTANCE. getState returns it, and
 * equals, hashCode and toString all derive from that fixed value, so no constructor argument is
 * needed.
 */
package app.result;

import app.state2.AccountCreationSuccess;
import app.state2.ErrorInfo;
import app.state2.StateSource;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultSuccess implements StateSource {
    /**
     * Final and set when the object is built, so every instance reports this same message.
     */
    public final ErrorInfo message = AccountCreationSuccess.INSTANCE;

    @Override
    public final ErrorInfo getState() {
        return this.message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultSuccess)) {
            return false;
        }
        // Both sides hold the same instance, so this compares that instance with itself through
        // its own equals.
        if (!Intrinsics.areEqual(this.message, ((DefaultSuccess) obj).message)) {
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
        StringBuilder sb = new StringBuilder("Success(message=");
        sb.append(this.message);
        sb.append(")");
        return sb.toString();
    }
}
