/*
 * An ErrorInfo variant that pairs a message string with the ApiFailure it came from. Both values
 * are fixed at construction, and equals, hashCode and toString are all derived from the same two
 * fields.
 */
package app.state2;

import app.errors.ApiFailure;
import mm.h_2;

public final class ApiErrorMessage extends ErrorInfo {
    public final String message;
    public final ApiFailure rootError;

    /**
     * Each argument is passed to h_2.w with its parameter name before any field is assigned.
     */
    public ApiErrorMessage(String message, ApiFailure rootError) {
        h_2.w(message, "message");
        h_2.w(rootError, "rootError");
        this.message = message;
        this.rootError = rootError;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ApiErrorMessage)) {
            return false;
        } else {
            ApiErrorMessage other = (ApiErrorMessage) object;
            // The message is compared first, and the rootError is compared only when the messages
            // match.
            if (!h_2.d(this.message, other.message)) {
                return false;
            } else {
                return h_2.d(this.rootError, other.rootError);
            }
        }
    }

    @Override
    public final int hashCode() {
        // The message hash is multiplied by 31 and the rootError hash is added, which follows the
        // field order used in equals.
        return this.rootError.hashCode() + this.message.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "ApiErrorMessage(message=" + this.message + ", rootError=" + this.rootError + ")";
    }
}
