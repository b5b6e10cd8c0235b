/*
 * A field-less ErrorInfo variant exposed as INSTANCE. Any two instances are equal and share the
 * same constant hash.
 */
package app.state2;

public final class WrongUsernameOrPassword extends ErrorInfo {
    public static final WrongUsernameOrPassword INSTANCE = new WrongUsernameOrPassword();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof WrongUsernameOrPassword)) {
            return false;
        } else {
            WrongUsernameOrPassword other = (WrongUsernameOrPassword) object;
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // This fixed value is returned for every instance, which is consistent with an equals
        // based only on type.
        return 2104900645;
    }

    @Override
    public final String toString() {
        return "WrongUsernameOrPassword";
    }
}
