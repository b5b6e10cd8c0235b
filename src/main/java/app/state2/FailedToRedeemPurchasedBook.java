/*
 * A field-less ErrorInfo variant with a shared INSTANCE. Any two instances are equal and hash to
 * the same fixed number.
 */
package app.state2;

public final class FailedToRedeemPurchasedBook extends ErrorInfo {
    public static final FailedToRedeemPurchasedBook INSTANCE = new FailedToRedeemPurchasedBook();

    @Override
    public final boolean equals(Object object) {
        // Equality reduces to a class check, because the type holds no state.
        if (this == object) {
            return true;
        } else if (!(object instanceof FailedToRedeemPurchasedBook)) {
            return false;
        } else {
            FailedToRedeemPurchasedBook other = (FailedToRedeemPurchasedBook) object;
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 879257756;
    }

    @Override
    public final String toString() {
        return "FailedToRedeemPurchasedBook";
    }
}
