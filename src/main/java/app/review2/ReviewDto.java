/*
 * Serializable review with a creation instant, nickname, title, detail text and a list of Rating
 * objects. ReviewDtoSerializer builds it through the seen-mask constructor and reuses the static
 * childSerializers table for the instant and list fields. Equality, hashing and toString cover all
 * five fields.
 */
package app.review2;

import hashing.HashUtils;
import runtime.KotlinArrays;
import kotlinx.datetime.serializers.InstantIso8601Serializer;
import kotlinx.datetime.Instant;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ReviewDto {
    public static final ReviewDtoCompanion Companion = new ReviewDtoCompanion();
    /**
     * Per-element serializers by descriptor index; the null slots 1 to 3 are the string fields,
     * which the serializer reads and writes as plain strings.
     */
    public static final KSerializer[] childSerializers;

    public final Instant createdAt;
    public final String nickname;
    public final String title;
    public final String detail;
    public final List ratings;

    public ReviewDto(int seenMask, Instant createdAt, String nickname, String title, String detail, List ratings) {
        // One bit per field in index order, all five required; e.g. a missing title gives 0b11011
        // = 27, which fails the check and throws a missing field exception.
        if (0b11111 != (seenMask & 0b11111)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 0b11111, ReviewDtoSerializer.INSTANCE.getDescriptor());
        }
        this.createdAt = createdAt;
        this.nickname = nickname;
        this.title = title;
        this.detail = detail;
        this.ratings = ratings;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReviewDto)) return false;
        ReviewDto that = (ReviewDto) other;
        if (!KotlinArrays.areEqual(this.createdAt, that.createdAt)) return false;
        if (!KotlinArrays.areEqual(this.nickname, that.nickname)) return false;
        if (!KotlinArrays.areEqual(this.title, that.title)) return false;
        if (!KotlinArrays.areEqual(this.detail, that.detail)) return false;
        if (!KotlinArrays.areEqual(this.ratings, that.ratings)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the createdAt hash, folds in nickname, title and detail through
        // HashUtils.combine, then adds the ratings list hash.
        int result = this.createdAt.hashCode();
        result = HashUtils.combine(this.nickname, 31 * result, 31);
        result = HashUtils.combine(this.title, result, 31);
        result = HashUtils.combine(this.detail, result, 31);
        result = this.ratings.hashCode() + result;
        return result;
    }

    @Override
    public String toString() {
        return "ReviewDTO(createdAt=" + this.createdAt + ", nickname=" + this.nickname + ", title=" + this.title + ", detail=" + this.detail + ", ratings=" + this.ratings + ")";
    }

    static {
        // Built in this static block so ReviewDtoSerializer finds the instant serializer at slot 0
        // and the Rating list serializer at slot 4.
        childSerializers = new KSerializer[]{
            InstantIso8601Serializer.INSTANCE,
            null,
            null,
            null,
            new ArrayListSerializer(RatingSerializer.INSTANCE)
        };
    }
}
