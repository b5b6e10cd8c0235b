/*
 * Wraps an app.state2.ValidationError as a StateSource, and getState returns it as an ErrorInfo.
 * Equality defers to the wrapped object, while the hash comes from its inner message field.
 */
package app.result;

import app.state2.ErrorInfo;
import app.state2.StateSource;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationError implements StateSource {
    /**
     * Fully qualified because this class shares the simple name ValidationError.
     */
    public final app.state2.ValidationError message;

    public ValidationError(app.state2.ValidationError validationMessage) {
        // No null check: a null here makes hashCode throw when it reads message.message.
        this.message = validationMessage;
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
        if (!(obj instanceof ValidationError)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, ((ValidationError) obj).message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes only the inner message, so wrapped objects that are equal must have equal inner
        // messages for the hash to agree with equals.
        return this.message.message.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ValidationError(message=");
        sb.append(this.message);
        sb.append(")");
        return sb.toString();
    }
}
