/*
 * A field-less ErrorInfo variant with a shared INSTANCE. equals accepts any instance of the class
 * and hashCode is constant.
 */
package app.state2;

public final class InvalidEmailAddress extends ErrorInfo {
    public static final InvalidEmailAddress INSTANCE = new InvalidEmailAddress();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof InvalidEmailAddress)) {
            return false;
        } else {
            InvalidEmailAddress other = (InvalidEmailAddress) object;
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Every instance returns this fixed value, as equality by type alone requires.
        return -284055853;
    }

    @Override
    public final String toString() {
        return "InvalidEmailAddress";
    }
}
