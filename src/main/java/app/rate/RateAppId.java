/*
 * Wraps a long id and compares by value. hashCode xors the high and low 32 bits, so a value of (1L
 * << 32) | 1 hashes to 0.
 */
package app.rate;

public final class RateAppId {
    public final long value;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RateAppId)) {
            return false;
        }
        return this.value == ((RateAppId)object).value;
    }

    @Override
    public final int hashCode() {
        return (int)(this.value >>> 32 ^ this.value);
    }

    @Override
    public final String toString() {
        return "Id(value=" + this.value + ")";
    }

    public RateAppId(long value) {
        this.value = value;
    }
}
