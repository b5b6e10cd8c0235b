/*
 * Immutable value pairing a string of characters with a RandomSource, compared, hashed and printed
 * by both fields.
 */
package app.config;

import runtime.KotlinArrays;
import app.random.RandomSource;

public final class CharSet {

    public final String chars;
    public final RandomSource random;

    public CharSet(String chars, RandomSource random) {
        KotlinArrays.checkParameter(chars, "chars");
        KotlinArrays.checkParameter(random, "random");
        this.chars = chars;
        this.random = random;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CharSet)) return false;
        CharSet that = (CharSet) other;
        // Two CharSets are equal only when both the chars strings and the random sources match by
        // KotlinArrays.areEqual.
        if (!KotlinArrays.areEqual(this.chars, that.chars)) return false;
        if (!KotlinArrays.areEqual(this.random, that.random)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hash is 31 times the chars hash plus the random hash, e.g. a chars hash of 2 and a
        // random hash of 5 give 67.
        int result = this.chars.hashCode();
        result = 31 * result + this.random.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("CharSet(chars=").append(this.chars).append(", random=").append(this.random).append(')').toString();
    }
}
