/*
 * Integer progress value limited to 0 through 100, with equality, hashing and text form all based
 * on that value.
 */
package app.progress;

public final class Progress {
    public final int value;

    public Progress(int value2) {
        this.value = value2;
        // Accepted range is 0 to 100 inclusive: 100 passes, while 101 and -1 throw
        // IllegalArgumentException, so no instance is returned with an out-of-range value.
        if (value2 < 0 || value2 >= 101) {
            throw new IllegalArgumentException(android.support.v4.media.d_2.j("Progress value must be between 0 and 100. Was: ", value2).toString());
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Progress)) {
            return false;
        }
        return this.value == ((Progress) obj).value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final String toString() {
        return "Progress(value=" + this.value + ")";
    }
}
