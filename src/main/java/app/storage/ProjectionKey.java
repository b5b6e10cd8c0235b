/*
 * Value key made of a SKU, a title and an optional release date, with equality over all three. The
 * constructor rejects a null sku or title, and equals and hashCode visit the fields in the same
 * order.
 */
package app.storage;

import dates.Date2;
import hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ProjectionKey {
    public final String sku;
    public final String title;
    public final com.soywiz.klock.DateTime releaseDate;

    public ProjectionKey(String sku, String title, com.soywiz.klock.DateTime releaseDate) {
        Intrinsics.checkNotNullParameter(sku, "sku");
        Intrinsics.checkNotNullParameter(title, "title");
        this.sku = sku;
        this.title = title;
        this.releaseDate = releaseDate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProjectionKey)) return false;
        ProjectionKey that = (ProjectionKey) other;
        if (!Intrinsics.areEqual(this.sku, that.sku)) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.releaseDate, that.releaseDate)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // sku is guaranteed non-null, so it is hashed directly; title is then folded in with
        // HashUtils.combine.
        int result = this.sku.hashCode() * 31;
        int hash = HashUtils.combine(this.title, result, 31);
        // A null releaseDate adds 0; otherwise its Unix milliseconds are hashed with Date2.hash.
        return hash + (this.releaseDate == null ? 0 : Date2.hash(this.releaseDate.getUnixMillis()));
    }

    @Override
    public String toString() {
        // Printed under the label FindProjectionBySku, e.g. FindProjectionBySku(sku=X, title=Y,
        // releaseDate=null).
        return "FindProjectionBySku(sku=" + this.sku + ", title=" + this.title + ", releaseDate=" + this.releaseDate + ")";
    }
}
