/*
 * Wraps a ResetPassword as a success StateSource, and getState exposes it as an ErrorInfo.
 * Equality defers to ResetPassword's own equals, while the hash comes from its emailAddress field.
 */
package app.result;

import app.state2.ErrorInfo;
import app.state2.ResetPassword;
import app.state2.StateSource;
import kotlin.jvm.internal.Intrinsics;

public final class MessageSuccess implements StateSource {
    public final ResetPassword message;

    public MessageSuccess(ResetPassword resetPassword) {
        // No null check: a null argument is accepted here but makes hashCode throw
        // NullPointerException later.
        this.message = resetPassword;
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
        if (!(obj instanceof MessageSuccess)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, ((MessageSuccess) obj).message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Depends on the email address alone; a null address throws here too.
        return this.message.emailAddress.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Success(message=");
        sb.append(this.message);
        sb.append(")");
        return sb.toString();
    }
}
