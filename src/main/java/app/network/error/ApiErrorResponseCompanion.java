/*
 * Gives callers the shared ApiErrorResponseSerializer through ApiErrorResponse's static Companion.
 */
package app.network.error;

import kotlinx.serialization.KSerializer;

public final class ApiErrorResponseCompanion {
    public final KSerializer<ApiErrorResponse> serializer() {
        return ApiErrorResponseSerializer.INSTANCE;
    }
}
