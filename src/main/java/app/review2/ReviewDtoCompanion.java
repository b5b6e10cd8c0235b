/*
 * Gives callers the single ReviewDtoSerializer instance for ReviewDto.
 */
package app.review2;

import kotlinx.serialization.KSerializer;

public final class ReviewDtoCompanion {
    public final KSerializer serializer() {
        return ReviewDtoSerializer.INSTANCE;
    }
}
