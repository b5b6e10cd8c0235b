/*
 * Immutable failure value pairing an ErrorInfo with an optional book id, exposed through
 * StateSource.getState; equality, hashing and text all cover both fields.
 */
package app.library;

import app.state2.ErrorInfo;
import app.state2.StateSource;
import kotlin.jvm.internal.Intrinsics;

/**
 * Failure state scoped to a specific bookId.
 */
public final class FailureBook implements StateSource {
    public final String bookId;
    public final ErrorInfo message;

    public FailureBook(ErrorInfo message, String bookId) {
        Intrinsics.checkNotNullParameter(message, "message");
        // bookId is not null-checked, so null is accepted; equals compares it through
        // Intrinsics.areEqual and hashCode maps it to 0.
        this.bookId = bookId;
        this.message = message;
    }

    @Override
    public ErrorInfo getState() {
        return message;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FailureBook)) return false;
        FailureBook that = (FailureBook) other;
        return Intrinsics.areEqual(this.bookId, that.bookId)
                && Intrinsics.areEqual(this.message, that.message);
    }

    public int hashCode() {
        // With a null bookId this is 0, so the hash equals message.hashCode().
        int result = (this.bookId == null ? 0 : this.bookId.hashCode()) * 31;
        return this.message.hashCode() + result;
    }

    public String toString() {
        return "Failure(bookId=" + this.bookId + ", message=" + this.message + ")";
    }
}
