/*
 * Dialog state asking to confirm deletion of all selected downloaded books. It holds only the
 * confirm and dismiss callbacks, and equality, hash and text cover both of them.
 */
package app.presenter;

import kotlin.jvm.functions.Function0;

import runtime.KotlinArrays;

import kotlin.jvm.functions.Function0;

public final class ConfirmDeleteSelectedDownloadedBooksState implements DialogState {

    public final Function0 onConfirm;
    public final Function0 onDismiss;

    /**
     * Neither callback is checked here, but hashCode calls hashCode on both of them.
     */
    public ConfirmDeleteSelectedDownloadedBooksState(Function0 onConfirm,
                                                     Function0 onDismiss) {
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConfirmDeleteSelectedDownloadedBooksState)) return false;

        ConfirmDeleteSelectedDownloadedBooksState that = (ConfirmDeleteSelectedDownloadedBooksState) other;

        if (!KotlinArrays.areEqual(this.onConfirm, that.onConfirm)) return false;
        if (!KotlinArrays.areEqual(this.onDismiss, that.onDismiss)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination, so swapping the two callbacks changes the hash.
        int result = this.onConfirm.hashCode();
        return result * 31 + this.onDismiss.hashCode();
    }

    @Override
    public final String toString() {
        // The text drops the State suffix.
        return "ConfirmDeleteSelectedDownloadedBooks(onConfirm=" + this.onConfirm + ", onDismiss=" + this.onDismiss + ")";
    }
}
