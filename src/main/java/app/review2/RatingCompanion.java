/*
 * Gives callers the single RatingSerializer instance for Rating.
 */
package app.review2;

import kotlinx.serialization.KSerializer;

public final class RatingCompanion {
    public final KSerializer serializer() {
        return RatingSerializer.INSTANCE;
    }
}
