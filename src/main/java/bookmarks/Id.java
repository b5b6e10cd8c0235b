/*
 * Wraps the string used as a bookmark's id; equality, hash and toString all go by that string, so
 * two Ids built from the same text are equal.
 */
package bookmarks;

public final class Id {
    public final String value;

    public Id(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Id)) {
            return false;
        }
        Id other = (Id) o;
        return java.util.Objects.equals(value, other.value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "Id(value=" + value + ")";
    }
}
