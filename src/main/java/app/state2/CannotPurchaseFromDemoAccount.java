/*
 * A field-less ErrorInfo variant with a shared INSTANCE. equals returns true for any object of
 * this class, and hashCode returns a constant, so all instances behave as one value.
 */
package app.state2;

public final class CannotPurchaseFromDemoAccount extends ErrorInfo {
    public static final CannotPurchaseFromDemoAccount INSTANCE = new CannotPurchaseFromDemoAccount();

    @Override
    public final boolean equals(Object object) {
        // The identity check is a shortcut only. The instanceof check that follows is what decides
        // equality.
        if (this == object) {
            return true;
        } else if (!(object instanceof CannotPurchaseFromDemoAccount)) {
            return false;
        } else {
            CannotPurchaseFromDemoAccount other = (CannotPurchaseFromDemoAccount) object;
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 1529852544;
    }

    @Override
    public final String toString() {
        return "CannotPurchaseFromDemoAccount";
    }
}
