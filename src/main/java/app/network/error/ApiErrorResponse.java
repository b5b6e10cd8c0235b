/*
 * Error body with one required field, message, which ApiErrorResponseSerializer reads and writes.
 * The static Companion hands out that serializer. The constructor takes the presence mask the
 * serializer builds, so a body without a message is reported as a missing field.
 */
package app.network.error;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import runtime.KotlinArrays;

@Serializable
public final class ApiErrorResponse {
    public static final ApiErrorResponseCompanion Companion = new ApiErrorResponseCompanion();
    public final String message;

    // The first argument is the bit mask of the fields that were present in the input.
    public ApiErrorResponse(int index, String message) {
        // Bit 0 stands for message. A mask of 1 passes, while a mask of 0 gives 0 & 1 = 0 and
        // reports the missing field against the serializer's descriptor.
        if (1 != (index & 1)) {
            PluginExceptionsKt.throwMissingFieldException(index, 1, ApiErrorResponseSerializer.INSTANCE.getDescriptor());
        }

        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiErrorResponse)) {
            return false;
        }
        ApiErrorResponse response = (ApiErrorResponse) other;
        // Equality and hashCode both look only at message, so two responses with the same text are
        // interchangeable as keys.
        if (!KotlinArrays.areEqual(this.message, response.message)) {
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
        return android.support.v4.media.d_2.n(new StringBuilder("ApiErrorResponse(message="), this.message, ")");
    }
}
