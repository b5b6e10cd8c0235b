/*
 * Action value wrapping a list of series names, which alone decides equals, hashCode and toString.
 */
package app.library;

import java.util.List;
import app.action.Action;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessSeriesNames implements Action {
    public final List seriesNames;

    public SuccessSeriesNames(List seriesNames) {
        // Stored as given without a null check; hashCode calls seriesNames.hashCode(), so the list
        // must be non-null.
        this.seriesNames = seriesNames;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SuccessSeriesNames)) return false;
        SuccessSeriesNames that = (SuccessSeriesNames) other;
        return Intrinsics.areEqual(this.seriesNames, that.seriesNames);
    }

    public int hashCode() {
        return this.seriesNames.hashCode();
    }

    public String toString() {
        return "Success(seriesNames=" + this.seriesNames + ")";
    }
}
