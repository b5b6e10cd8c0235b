/*
 * A field-less ErrorInfo variant with a shared INSTANCE. equals treats every instance of the class
 * as equal and hashCode returns a fixed number.
 */
package app.state2;

public final class UnauthorizedUserError extends ErrorInfo {
    public static final UnauthorizedUserError INSTANCE = new UnauthorizedUserError();

    @Override
    public final boolean equals(Object object) {
        // The identity check returns early, and the instanceof branch decides every other case.
        if (this == object) {
            return true;
        } else if (!(object instanceof UnauthorizedUserError)) {
            return false;
        } else {
            UnauthorizedUserError other = (UnauthorizedUserError) object;
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return -1474469907;
    }

    @Override
    public final String toString() {
        return "UnauthorizedUserError";
    }
}
