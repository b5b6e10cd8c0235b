/*
 * An ErrorInfo variant carrying one required message. Equality and hash come straight from that
 * string.
 */
package app.state2;

import android.support.v4.media.d_2;
import mm.h_2;

public final class ValidationError extends ErrorInfo {
    public final String message;

    /**
     * The message passes through h_2.w before being stored, so hashCode can dereference it without
     * a null check.
     */
    public ValidationError(String message) {
        h_2.w(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ValidationError)) {
            return false;
        } else {
            ValidationError other = (ValidationError) object;
            return h_2.d(this.message, other.message);
        }
    }

    @Override
    public final int hashCode() {
        // Because the message is the only field, its hash serves as the object's hash.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return d_2.n(new StringBuilder("ValidationError(message="), this.message, ")");
    }
}
