/*
 * Dialog state asking to confirm deletion of one downloaded book. It holds the product name to
 * show and the confirm and dismiss callbacks. Equality, hash and text all cover these three
 * fields.
 */
package app.presenter;

import kotlin.jvm.functions.Function0;

import runtime.KotlinArrays;

public final class ConfirmDeleteDownloadedBookState implements DialogState {

    public final String productName;
    public final Function0 onConfirm;
    public final Function0 onDismiss;

    public ConfirmDeleteDownloadedBookState(String productName,
                                            Function0 onConfirm,
                                            Function0 onDismiss) {
        // Only productName is checked here, yet hashCode also dereferences both callbacks, so
        // those need to be non-null too.
        KotlinArrays.checkNotNullParameter(productName, "productName");
        this.productName = productName;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConfirmDeleteDownloadedBookState)) return false;

        ConfirmDeleteDownloadedBookState that = (ConfirmDeleteDownloadedBookState) other;

        if (!KotlinArrays.areEqual(this.productName, that.productName)) return false;
        // The callbacks are compared through areEqual, so two states match only when their
        // callback objects compare equal as well as their names.
        if (!KotlinArrays.areEqual(this.onConfirm, that.onConfirm)) return false;
        if (!KotlinArrays.areEqual(this.onDismiss, that.onDismiss)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.productName.hashCode();
        result = result * 31 + this.onConfirm.hashCode();
        return result * 31 + this.onDismiss.hashCode();
    }

    @Override
    public final String toString() {
        // The text uses the name without the State suffix.
        return "ConfirmDeleteDownloadedBook(productName=" + this.productName + ", onConfirm=" + this.onConfirm + ", onDismiss=" + this.onDismiss + ")";
    }
}
