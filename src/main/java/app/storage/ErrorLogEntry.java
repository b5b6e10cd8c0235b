/*
 * Immutable record of one logged error, with value-based equality. The constructor rejects null
 * for the five text fields but allows a null expiration. equals, hashCode and toString walk the
 * fields in declaration order. The double-valued duration and createdAt are compared, hashed and
 * printed through the TimeSpanCalls and Date2 helpers rather than with raw double operations.
 */
package app.storage;

import app.support.Converters;
import dates.Date2;
import time.TimeSpanCalls;
import hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorLogEntry {
    public final long id;
    /**
     * Stored as a double; equality, hashing and text all go through TimeSpanCalls.
     */
    public final double duration;
    public final String bookId;
    public final String bookSku;
    public final String appPlatform;
    public final String appVersion;
    /**
     * Stored as a double; equality, hashing and text all go through Date2.
     */
    public final double createdAt;
    public final String error;
    /**
     * Nullable; a null value adds 0 to the hash and prints as "null".
     */
    public final com.soywiz.klock.DateTime expiration;

    public ErrorLogEntry(long id, double duration, String str, String bookSku, String str2, String str3, double d, String str4, com.soywiz.klock.DateTime date2) {
        Intrinsics.checkNotNullParameter(str, "bookId");
        Intrinsics.checkNotNullParameter(bookSku, "bookSku");
        Intrinsics.checkNotNullParameter(str2, "appPlatform");
        Intrinsics.checkNotNullParameter(str3, "appVersion");
        Intrinsics.checkNotNullParameter(str4, "error");
        this.id = id;
        this.duration = duration;
        this.bookId = str;
        this.bookSku = bookSku;
        this.appPlatform = str2;
        this.appVersion = str3;
        this.createdAt = d;
        this.error = str4;
        this.expiration = date2;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ErrorLogEntry)) return false;
        ErrorLogEntry that = (ErrorLogEntry) other;
        // Fields are compared in declaration order, and the first mismatch returns false. areEqual
        // treats two null expirations as equal.
        if (this.id != that.id) return false;
        if (!TimeSpanCalls.equal(this.duration, that.duration)) return false;
        if (!Intrinsics.areEqual(this.bookId, that.bookId)) return false;
        if (!Intrinsics.areEqual(this.bookSku, that.bookSku)) return false;
        if (!Intrinsics.areEqual(this.appPlatform, that.appPlatform)) return false;
        if (!Intrinsics.areEqual(this.appVersion, that.appVersion)) return false;
        if (!Date2.same(this.createdAt, that.createdAt)) return false;
        if (!Intrinsics.areEqual(this.error, that.error)) return false;
        if (!Intrinsics.areEqual(this.expiration, that.expiration)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The long id is folded to an int by XOR-ing its high and low halves, then combined in a
        // 31-multiplier fold. For example, with id = 1 the fold gives 1, so the result is
        // (hash(duration) + 31) * 31.
        int result = (TimeSpanCalls.hash(duration) + ((int) (id ^ (id >>> 32))) * 31) * 31;
        // Each string field is combined with the running hash using multiplier 31, in field order;
        // reordering these lines changes hash values but not equality.
        int strHash = HashUtils.combine(bookId, result, 31);
        strHash = HashUtils.combine(bookSku, strHash, 31);
        strHash = HashUtils.combine(appPlatform, strHash, 31);
        strHash = HashUtils.combine(appVersion, strHash, 31);
        // createdAt is hashed with Date2.hash, the same helper family that equals uses through
        // Date2.same.
        strHash = (Date2.hash(createdAt) + strHash) * 31;
        strHash = HashUtils.combine(error, strHash, 31);
        // expiration is the last field, so no multiply follows. Null adds 0; otherwise its Unix
        // milliseconds are hashed with Date2.hash.
        return strHash + (expiration == null ? 0 : Date2.hash(expiration.getUnixMillis()));
    }

    @Override
    public String toString() {
        // Both doubles are formatted by their helpers before the text is assembled.
        String duration = TimeSpanCalls.string(this.duration);
        String createdAt = Date2.text(this.createdAt);
        StringBuilder sb = new StringBuilder();
        // The printed label is GetAllErrors, not the class name, so log text looks like
        // GetAllErrors(id=1, ..., expiration=null).
        sb.append("GetAllErrors(id=");
        sb.append(id);
        sb.append(", duration=");
        sb.append(duration);
        sb.append(", bookId=");
        sb.append(bookId);
        sb.append(", bookSku=");
        sb.append(bookSku);
        sb.append(", appPlatform=");
        sb.append(appPlatform);
        sb.append(", appVersion=");
        Converters.appendAll(sb, appVersion, ", createdAt=", createdAt, ", error=");
        sb.append(error);
        sb.append(", expiration=");
        sb.append(expiration);
        sb.append(")");
        return sb.toString();
    }
}
