/*
 * A field-less ErrorInfo variant reached through INSTANCE. Its equality is by class alone, and its
 * hash is a fixed constant, so every instance stands for the same value.
 */
package app.state2;

public final class GeneralPurchaseFailedBecauseOfOutstandingBook extends ErrorInfo {
    public static final GeneralPurchaseFailedBecauseOfOutstandingBook INSTANCE = new GeneralPurchaseFailedBecauseOfOutstandingBook();

    @Override
    public final boolean equals(Object object) {
        // The identity shortcut comes first, and the class check below returns the real answer for
        // every other object.
        if (this == object) {
            return true;
        } else if (!(object instanceof GeneralPurchaseFailedBecauseOfOutstandingBook)) {
            return false;
        } else {
            GeneralPurchaseFailedBecauseOfOutstandingBook other = (GeneralPurchaseFailedBecauseOfOutstandingBook) object;
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 1241068208;
    }

    @Override
    public final String toString() {
        return "GeneralPurchaseFailedBecauseOfOutstandingBook";
    }
}
