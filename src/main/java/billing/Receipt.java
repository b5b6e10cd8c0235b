/*
 * Serializable record of a store purchase, compared by value: token, order id, product id and
 * purchase time in Unix milliseconds. The first constructor is for ordinary code, and the second
 * is the one ReceiptSerializer.deserialize calls. The time goes through Date2 helpers for
 * equality, hashing and text.
 */
package billing;

import dates.Date2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Receipt {
	public static final ReceiptCompanion Companion;
	public final String token;
	public final String orderId;
	public final String productId;
	/**
	 * Unix milliseconds held as a double, as read from DateTime.getUnixMillis in the decoding
	 * constructor.
	 */
	public final double purchaseTime;

	static {
		Companion = new ReceiptCompanion();
	}

	public Receipt(String token, String orderId, String productId, double purchaseTime) {
		Intrinsics.checkNotNullParameter(token, "token");
		Intrinsics.checkNotNullParameter(orderId, "orderId");
		Intrinsics.checkNotNullParameter(productId, "productId");
		this.token = token;
		this.orderId = orderId;
		this.productId = productId;
		this.purchaseTime = purchaseTime;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Receipt)) {
			return false;
		}
		Receipt receipt = (Receipt) other;
		if (!Intrinsics.areEqual(token, receipt.token)) {
			return false;
		}
		if (!Intrinsics.areEqual(orderId, receipt.orderId)) {
			return false;
		}
		if (!Intrinsics.areEqual(productId, receipt.productId)) {
			return false;
		}
		if (!Date2.equalsImpl(purchaseTime, receipt.purchaseTime)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return ((token.hashCode() * 31 + orderId.hashCode()) * 31 + productId.hashCode()) * 31 + Date2.hashCodeImpl(purchaseTime);
	}

	@Override
	public final String toString() {
		return "Receipt(token=" + token + ", orderId=" + orderId + ", productId=" + productId + ", purchaseTime=" + Date2.toStringImpl(purchaseTime) + ")";
	}

	// Used by the serializer; bit i of seen tells whether element i was decoded.
	public Receipt(int seen, String token, String orderId, String productId, com.soywiz.klock.DateTime purchaseTime) {
		// Bits 0 to 2 (mask 7) are the required token, orderId and productId. If any is missing, a
		// missing-field error is thrown; for example, seen = 5 lacks orderId.
		if (7 != (seen & 7)) {
			PluginExceptionsKt.throwMissingFieldException(seen, 7, ReceiptSerializer.INSTANCE.getDescriptor());
		}
		this.token = token;
		this.orderId = orderId;
		this.productId = productId;
		// Bit 3 (mask 8) marks purchaseTime; when it is absent, the receipt takes the current
		// clock time as its default.
		if ((seen & 8) == 0) {
			this.purchaseTime = System.currentTimeMillis();
		}
		else
			this.purchaseTime = purchaseTime.getUnixMillis();
	}
}
