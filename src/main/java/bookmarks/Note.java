/*
 * Wraps a bookmark's note text; equality and hash depend on that string alone, so equal texts make
 * equal notes, and Bookmark compares notes by their text.
 */
package bookmarks;

public final class Note {
    public final String value;

    public Note(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Note)) {
            return false;
        }
        Note other = (Note) o;
        return java.util.Objects.equals(value, other.value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "Note(value=" + value + ")";
    }
}
