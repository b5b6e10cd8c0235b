/*
 * Serializable wrapper for a float weight that must lie between 0.0 and 1.0 inclusive. Both
 * constructors enforce this range. Equality uses Float.compare, so 0.0 and -0.0 are unequal even
 * though both pass the range check.
 */
package app.network;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Priority {
    public static final PriorityCompanion Companion;
    public final float value;

    static {
        Companion = new PriorityCompanion();
    }

    public Priority(float value) {
        int i = 1;
        this.value = value;
        // A NaN fails both comparisons and is rejected. For example, 1.5 leaves i at 1 and throws.
        if ((0.0 <= ((double) value)) && (((double) value) <= 1.0)) {
            i = 0;
        }
        if (i != 0) {
            throw new IllegalArgumentException("Priority value must be between 0.0 and 1.0".toString());
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Priority)) {
            return false;
        }
        if (Float.compare(this.value, ((Priority) other).value) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.value);
    }

    @Override
    public final String toString() {
        // The label uses the serial name valueDsc rather than the field name.
        return "Priority(valueDsc=" + this.value + ")";
    }

    /**
     * Deserializing constructor. Bit 0 of seen must be set, meaning valueDsc was read; otherwise a
     * missing-field exception is raised against the serializer's descriptor.
     */
    public Priority(int seen, float value) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, PrioritySerializer.INSTANCE.getDescriptor());
        }
        int i = 1;
        this.value = value;
        if ((0.0 <= ((double) value)) && (((double) value) <= 1.0)) {
            i = 0;
        }
        if (i != 0) {
            throw new IllegalArgumentException("Priority value must be between 0.0 and 1.0".toString());
        }
    }
}
