/*
 * A field-less ErrorInfo variant with a shared INSTANCE. Equality is by class alone and the hash
 * never varies.
 */
package app.state2;

public final class PurchasePendingPayment extends ErrorInfo {
    public static final PurchasePendingPayment INSTANCE = new PurchasePendingPayment();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof PurchasePendingPayment)) {
            return false;
        } else {
            PurchasePendingPayment other = (PurchasePendingPayment) object;
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps every instance hashing alike, matching an equals that ignores
        // everything but the type.
        return 1495276236;
    }

    @Override
    public final String toString() {
        return "PurchasePendingPayment";
    }
}
