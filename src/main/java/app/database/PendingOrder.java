/*
 * Immutable record of an order: a numeric id plus user, book and store identifiers, a title, price
 * text, a purchase token, an optional purchase time and an in-app SKU. Every string is checked
 * non-null in the constructor, but purchaseTime may be null. Equals compares all nine fields in
 * order. HashCode maps a null time to 0 and otherwise hashes its Unix milliseconds through Date2,
 * and toString lists every field.
 */
package app.database;

import dates.Date2;
import runtime.KotlinArrays;

public final  class PendingOrder {

    /**
     * Numeric id, separate from purchaseOrderId; toString prints this one under the label id.
     */
    public final long orderId;

    public final String userId;

    public final String bookSku;

    /**
     * String order id, received as orderId1 and checked under the label orderId; toString also
     * prints it as orderId.
     */
    public final String purchaseOrderId;

    public final String bookTitle;

    public final String price;

    public final String purchaseToken;

    /**
     * The only reference field the constructor does not check for null.
     */
    public final com.soywiz.klock.DateTime purchaseTime;

    public final String iapSku;

    /**
     * The leading long becomes orderId while the fourth argument, orderId1, becomes
     * purchaseOrderId, so positional callers must keep the two ids in those slots.
     */
    public PendingOrder(long orderId, String userId, String bookSku, String orderId1, String bookTitle, String price, String purchaseToken, com.soywiz.klock.DateTime purchaseTime, String iapSku) {
        KotlinArrays.checkNotNullParameter(userId, "userId");
        KotlinArrays.checkNotNullParameter(bookSku, "bookSku");
        KotlinArrays.checkNotNullParameter(orderId1, "orderId");
        KotlinArrays.checkNotNullParameter(bookTitle, "bookTitle");
        KotlinArrays.checkNotNullParameter(price, "price");
        KotlinArrays.checkNotNullParameter(purchaseToken, "purchaseToken");
        KotlinArrays.checkNotNullParameter(iapSku, "iapSku");

        this.orderId = orderId;
        this.userId = userId;
        this.bookSku = bookSku;
        this.purchaseOrderId = orderId1;
        this.bookTitle = bookTitle;
        this.price = price;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
        this.iapSku = iapSku;

    }

    @Override
    public final boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof  PendingOrder) {
                 PendingOrder that = ( PendingOrder) other;
                if (this.orderId != that.orderId) {
                    return false;
                } else if (!KotlinArrays.areEqual(this.userId,  that.userId)) {
                    return false;
                } else if (!KotlinArrays.areEqual(this.bookSku,  that.bookSku)) {
                    return false;
                } else if (!KotlinArrays.areEqual(this.purchaseOrderId,  that.purchaseOrderId)) {
                    return false;
                } else if (!KotlinArrays.areEqual(this.bookTitle,  that.bookTitle)) {
                    return false;
                } else if (!KotlinArrays.areEqual(this.price,  that.price)) {
                    return false;
                } else if (!KotlinArrays.areEqual(this.purchaseToken,  that.purchaseToken)) {
                    return false;
                } else if (!KotlinArrays.areEqual(this.purchaseTime,  that.purchaseTime)) {
                    return false;
                } else {
                    return KotlinArrays.areEqual(this.iapSku,  that.iapSku);
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
         int result = (int)(this.orderId ^this.orderId >>> 32);
        result = result * 31 + this.userId.hashCode();
        result = result * 31 + this.bookSku.hashCode();
        result = result * 31 + this.purchaseOrderId.hashCode();
        result = result * 31 + this.bookTitle.hashCode();
        result = result * 31 + this.price.hashCode();
        result = result * 31 + this.purchaseToken.hashCode();
        // A missing purchase time contributes 0; otherwise the contribution comes from the time's
        // Unix milliseconds via Date2.hashCodeImpl, not from the DateTime object's own hash.
        int timeHash = this.purchaseTime == null ? 0 : Date2.hashCodeImpl(this.purchaseTime.getUnixMillis());
        result = result * 31 + timeHash;
        return result * 31 + this.iapSku.hashCode();
    }

    @Override
    public final String toString() {
        return "PendingOrder(id=" + this.orderId + ", userId=" + this.userId + ", bookSku=" + this.bookSku + ", orderId=" + this.purchaseOrderId + ", bookTitle=" + this.bookTitle + ", price=" + this.price + ", purchaseToken=" + this.purchaseToken + ", purchaseTime=" + this.purchaseTime + ", iapSku=" + this.iapSku + ")";
    }
}
