/*
 * A StateSource whose message is always InvalidEmailAddress.INSTANCE. getState hands that value
 * out, and equals, hashCode and toString all work from it, so the type needs no constructor
 * argument.
 */
package app.result;

import app.state2.ErrorInfo;
import app.state2.InvalidEmailAddress;
import app.state2.StateSource;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultFailure implements StateSource {
    /**
     * Final and set when the object is built, so every instance reports this same message.
     */
    public final ErrorInfo message = InvalidEmailAddress.INSTANCE;

    @Override
    public final ErrorInfo getState() {
        return this.message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultFailure)) {
            return false;
        }
        // Both sides hold the same instance here, so this compares that instance with itself
        // through its own equals.
        if (!Intrinsics.areEqual(this.message, ((DefaultFailure) obj).message)) {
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
