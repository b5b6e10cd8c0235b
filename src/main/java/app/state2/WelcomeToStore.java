/*
 * A field-less ErrorInfo variant with a shared INSTANCE. Equality is by class alone, and hashCode
 * returns a constant that matches it.
 */
package app.state2;

public final class WelcomeToStore extends ErrorInfo {
    public static final WelcomeToStore INSTANCE = new WelcomeToStore();

    @Override
    public final boolean equals(Object object) {
        // There are no fields to compare, so only identity and the class check matter.
        if (this == object) {
            return true;
        } else if (!(object instanceof WelcomeToStore)) {
            return false;
        } else {
            WelcomeToStore other = (WelcomeToStore) object;
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 1106842783;
    }

    @Override
    public final String toString() {
        return "WelcomeToDownpour";
    }
}
