/*
 * Serializable pair of a rating name and value; instances are built by RatingSerializer and
 * compared, hashed and printed by both strings.
 */
package app.review2;

import runtime.KotlinArrays;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Rating {
    public static final RatingCompanion Companion = new RatingCompanion();

    public final String name;
    public final String value;

    /**
     * Bit 0 of seenMask marks name as read and bit 1 marks value; both are required, so e.g. a
     * mask of 0b01 fails the check and throws a missing field exception.
     */
    public Rating(int seenMask, String name, String value) {
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, RatingSerializer.INSTANCE.getDescriptor());
        }
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Rating)) return false;
        Rating that = (Rating) other;
        if (!KotlinArrays.areEqual(this.name, that.name)) return false;
        if (!KotlinArrays.areEqual(this.value, that.value)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hash is 31 times the name hash plus the value hash.
        int result = this.name.hashCode();
        result = 31 * result + this.value.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Rating(name=" + this.name + ", value=" + this.value + ")";
    }

}
