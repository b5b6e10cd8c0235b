/*
 * Serializable wrapper around a list of ReviewDto objects, the one element of the structure
 * ReviewsResponseSerializer reads and writes; equality, hash and text are those of the list.
 */
package app.review2;

import runtime.KotlinArrays;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ReviewsResponse {
    public static final ReviewsResponseCompanion Companion = new ReviewsResponseCompanion();
    public static final KSerializer[] childSerializers;

    public final List reviews;

    public ReviewsResponse(int seenMask, List reviews) {
        // Bit 0 marks reviews as read; a mask of 0 means the list was absent and throws a missing
        // field exception.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, ReviewsResponseSerializer.INSTANCE.getDescriptor());
        }

        this.reviews = reviews;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReviewsResponse)) return false;
        ReviewsResponse that = (ReviewsResponse) other;
        if (!KotlinArrays.areEqual(this.reviews, that.reviews)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return reviews.hashCode();
    }

    @Override
    public String toString() {
        return "ReviewsResponse(reviews=" + reviews + ")";
    }

    static {
        // Slot 0 serializes the reviews list element by element with ReviewDtoSerializer.
        childSerializers = new KSerializer[] {
            new ArrayListSerializer(ReviewDtoSerializer.INSTANCE)
        };
    }
}
