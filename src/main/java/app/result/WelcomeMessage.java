/*
 * A StateSource whose message is always WelcomeToStore.INSTANCE. getState returns that value, and
 * every instance holds the same value, so the hash is a fixed number.
 */
package app.result;

import app.state2.ErrorInfo;
import app.state2.StateSource;
import app.state2.WelcomeToStore;
import kotlin.jvm.internal.Intrinsics;

public final class WelcomeMessage implements StateSource {
    /**
     * Final and set when the object is built, so every instance shares this one message.
     */
    public final WelcomeToStore message = WelcomeToStore.INSTANCE;

    @Override
    public final ErrorInfo getState() {
        return this.message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WelcomeMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, ((WelcomeMessage) obj).message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Has no effect on the result except to throw if message were null.
        this.message.getClass();
        // Constant for every instance, which is consistent with equals because they all hold the
        // same message.
        return 1106842783;
    }

    @Override
    public final String toString() {
        // The printed label differs from the class name.
        StringBuilder sb = new StringBuilder("WelcomeToDownpourMessage(message=");
        sb.append(this.message);
        sb.append(")");
        return sb.toString();
    }
}
