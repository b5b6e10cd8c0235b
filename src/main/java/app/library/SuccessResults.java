/*
 * Action value wrapping a list of results; the list alone drives equality, hashing and text.
 */
package app.library;

import java.util.ArrayList;
import java.util.List;
import app.action.Action;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessResults implements Action {
    public final List res;

    /**
     * Accepts an ArrayList but stores it as a List; there is no null check, so hashCode requires a
     * non-null list.
     */
    public SuccessResults(ArrayList res) {
        this.res = res;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SuccessResults)) return false;
        SuccessResults that = (SuccessResults) other;
        return Intrinsics.areEqual(this.res, that.res);
    }

    public int hashCode() {
        return this.res.hashCode();
    }

    public String toString() {
        return "Success(res=" + this.res + ")";
    }
}
