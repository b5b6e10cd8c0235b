/*
 * A field-less ErrorInfo variant reached via INSTANCE. All instances are equal to one another and
 * share one constant hash.
 */
package app.state2;

public final class PasswordValidationError extends ErrorInfo {
    public static final PasswordValidationError INSTANCE = new PasswordValidationError();

    @Override
    public final boolean equals(Object object) {
        // The identity check returns early. The class check then settles equality, since there are
        // no fields to compare.
        if (this == object) {
            return true;
        } else if (!(object instanceof PasswordValidationError)) {
            return false;
        } else {
            PasswordValidationError other = (PasswordValidationError) object;
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 1927932280;
    }

    @Override
    public final String toString() {
        return "PasswordValidationError";
    }
}
