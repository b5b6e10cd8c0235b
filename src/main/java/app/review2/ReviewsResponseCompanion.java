/*
 * Gives callers the single ReviewsResponseSerializer instance for ReviewsResponse.
 */
package app.review2;

import kotlinx.serialization.KSerializer;

public final class ReviewsResponseCompanion {
    public final KSerializer serializer() {
        return ReviewsResponseSerializer.INSTANCE;
    }
}
