/*
 * Failed outcome of Result: it carries the error, map ignores that error and returns the fallback,
 * and getOrNull is always null. Equality and hash depend on the error alone, and errorCopy holds
 * the same reference.
 */
package app.cache2;

public final class Error extends Result {
    public final Object error;
    public final Object errorCopy;

    public Error(Object error) {
        this.error = error;
        this.errorCopy = error;
    }

    @Override
    public Object map(Object fallback) {
        return fallback;
    }

    @Override
    public Object getOrNull() {
        return null;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Error)) {
            return false;
        }
        return mm.h_2.d(this.error, ((Error) object).error);
    }

    public int hashCode() {
        Object obj = this.error;
        // A null error hashes to 0.
        return obj == null ? 0 : obj.hashCode();
    }

    public String toString() {
        return "Error(error=" + this.error + ")";
    }
}
