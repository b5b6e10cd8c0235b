/*
 * Action value carrying the wishlist book response list; that single list drives equality, hashing
 * and the text form.
 */
package app.library;

import java.util.List;
import app.action.Action;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessWishlist implements Action {
    public final List wishlistBookResponse;

    public SuccessWishlist(List wishlistBookResponse) {
        // A null list throws here, which is what lets hashCode call
        // wishlistBookResponse.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(wishlistBookResponse, "wishlistBookResponse");
        this.wishlistBookResponse = wishlistBookResponse;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SuccessWishlist)) return false;
        SuccessWishlist that = (SuccessWishlist) other;
        return Intrinsics.areEqual(this.wishlistBookResponse, that.wishlistBookResponse);
    }

    public int hashCode() {
        return this.wishlistBookResponse.hashCode();
    }

    public String toString() {
        return "Success(wishlistBookResponse=" + this.wishlistBookResponse + ")";
    }
}
