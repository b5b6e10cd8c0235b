/*
 * An Action reporting a completed purchase, compared by value: the product, its price text and the
 * AboutBookType. The product and aboutBookType are checked for null; localizedPrice is not.
 */
package billing;

import app.action.Action;
import app.audiobook.BookProduct;
import app.library.AboutBookType;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseSuccess implements Action {
	public final BookProduct product;
	public final String localizedPrice;
	public final AboutBookType aboutBookType;

	public PurchaseSuccess(BookProduct product, String localizedPrice, AboutBookType aboutBookType) {
		Intrinsics.checkNotNullParameter(product, "product");
		Intrinsics.checkNotNullParameter(aboutBookType, "aboutBookType");
		this.product = product;
		// localizedPrice may be null; equals compares it with areEqual, which treats two nulls as
		// equal.
		this.localizedPrice = localizedPrice;
		this.aboutBookType = aboutBookType;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof PurchaseSuccess)) {
			return false;
		}
		PurchaseSuccess success = (PurchaseSuccess) other;
		if (!Intrinsics.areEqual(product, success.product)) {
			return false;
		}
		if (!Intrinsics.areEqual(localizedPrice, success.localizedPrice)) {
			return false;
		}
		return aboutBookType == success.aboutBookType;
	}

	@Override
	public final int hashCode() {
		// Combines the three fields in declaration order with the multiplier 31, so objects that
		// are equal under equals give equal hashes.
		return (product.hashCode() * 31 + localizedPrice.hashCode()) * 31 + aboutBookType.hashCode();
	}

	@Override
	public final String toString() {
		return "Success(product=" + product + ", localizedPrice=" + localizedPrice + ", aboutBookType=" + aboutBookType + ")";
	}

}
