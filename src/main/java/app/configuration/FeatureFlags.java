/*
 * Carries a single ebooks switch that is off unless turned on. The decoding constructor reads bit
 * 0 of the presence bitmask to choose between the decoded value and false. The no-argument
 * constructor gives the same default, and equals, hashCode and toString all work on that one
 * field.
 */
package app.configuration;

import kotlinx.serialization.Serializable;

@Serializable
public final class FeatureFlags {
    public static final FeatureFlagsCompanion Companion = new FeatureFlagsCompanion();
    public final boolean ebooks;

    // seen is the bitmask of elements present in the decoded input.
    public FeatureFlags(int seen, boolean ebooks) {
        // A clear bit 0 means ebooks was absent from the input, so false is used whatever value
        // was passed.
        if ((seen & 1) == 0) {
            this.ebooks = false;
        } else {
            this.ebooks = ebooks;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FeatureFlags)) {
            return false;
        }
        FeatureFlags other = (FeatureFlags) o;
        return ebooks == other.ebooks;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        return ebooks ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "FeatureFlags(ebooks=" + ebooks + ")";
    }

    public FeatureFlags() {
        ebooks = false;
    }
}
