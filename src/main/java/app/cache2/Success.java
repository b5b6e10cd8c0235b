/*
 * Successful outcome of Result: map returns the value and ignores the fallback, and getOrNull
 * returns valueCopy, which is the same reference as value. Equality and hash depend on the value
 * alone, and a null value hashes to 0.
 */
package app.cache2;

public final class Success extends Result {
    public final Object value;
    public final Object valueCopy;

    public Success(Object value) {
        this.value = value;
        this.valueCopy = value;
    }

    @Override
    public Object map(Object fallback) {
        return this.value;
    }

    @Override
    public Object getOrNull() {
        return this.valueCopy;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Success)) {
            return false;
        }
        return mm.h_2.d(this.value, ((Success) object).value);
    }

    public int hashCode() {
        Object obj = this.value;
        return obj == null ? 0 : obj.hashCode();
    }

    public String toString() {
        return "Success(value=" + this.value + ")";
    }
}
