/*
 * Pairs a series name with a count, with value equality over both fields.
 */
package app.storage;

import kotlin.jvm.internal.Intrinsics;

public final class SeriesNames {
    public final String series;
    public final long count;

    /**
     * The parameters come count first, the reverse of the field order, so callers must pass
     * (count, series).
     */
    public SeriesNames(long count, String series) {
        Intrinsics.checkNotNullParameter(series, "series");
        this.series = series;
        this.count = count;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SeriesNames)) return false;
        SeriesNames that = (SeriesNames) other;
        if (!Intrinsics.areEqual(this.series, that.series)) return false;
        if (!(this.count == that.count)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Example: the long count 5 folds to the int 5, so the hash is series.hashCode() * 31 + 5.
        int result = this.series.hashCode() * 31;
        return result + ((int) (this.count ^ (this.count >>> 32)));
    }

    @Override
    public String toString() {
        return "SeriesNames(series=" + this.series + ", count=" + this.count + ")";
    }
}
