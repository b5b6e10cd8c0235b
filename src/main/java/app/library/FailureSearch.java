/*
 * Immutable failure value tying an ErrorInfo to the search query that failed; both are required
 * non-null and take part in equality, hashing and toString.
 */
package app.library;

import app.state2.ErrorInfo;
import app.state2.StateSource;
import kotlin.jvm.internal.Intrinsics;

public final class FailureSearch implements StateSource {
    public final ErrorInfo message;
    public final String searchQuery;

    public FailureSearch(ErrorInfo message, String searchQuery) {
        Intrinsics.checkNotNullParameter(message, "message");
        // A null query throws here, which lets hashCode call searchQuery.hashCode() without a
        // guard.
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        this.message = message;
        this.searchQuery = searchQuery;
    }

    @Override
    public ErrorInfo getState() {
        return message;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FailureSearch)) return false;
        FailureSearch that = (FailureSearch) other;
        return Intrinsics.areEqual(this.message, that.message)
                && Intrinsics.areEqual(this.searchQuery, that.searchQuery);
    }

    public int hashCode() {
        // A 31-multiplier combine: a message hash of 2 and query "a" (hash 97) give 2 * 31 + 97 =
        // 159.
        int result = this.message.hashCode() * 31;
        return this.searchQuery.hashCode() + result;
    }

    public String toString() {
        return "Failure(message=" + this.message + ", searchQuery=" + this.searchQuery + ")";
    }
}
