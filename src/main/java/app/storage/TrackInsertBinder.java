/*
 * Binds one Track's eight values to an insert statement at indexes 0 to 7. Each value is captured
 * when the binder is constructed, and the values are bound in column order when the driver calls
 * invoke. playTime, sortOrderAsc and lastTimeSynced are first encoded through the DAO dispatcher's
 * adapters. The other values are bound directly.
 */
package app.storage;

import kotlinx.datetime.Instant;
import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.time.Duration;
import time.DurationCalls;

public final class TrackInsertBinder implements Function1 {
    public final String bookProductSku;
    public final String systemName;
    public final String userFacingName;
    public final PlaybackDao dao;
    public final long playTime;
    public final String license;
    public final int sortOrderAsc;
    public final Instant lastTimeSynced;
    public final long downloadableFileId;

    /**
     * The constructor's parameter order differs from the binding order: the DAO comes fourth and
     * downloadableFileId last.
     */
    public TrackInsertBinder(String str, String str2, String str3, PlaybackDao playbackDao, long j, String str4, int i, Instant timestamp, long j2) {
        this.bookProductSku = str;
        this.systemName = str2;
        this.userFacingName = str3;
        this.dao = playbackDao;
        this.playTime = j;
        this.license = str4;
        this.sortOrderAsc = i;
        this.lastTimeSynced = timestamp;
        this.downloadableFileId = j2;
    }

    @Override
    public Object invoke(Object arg) {
        SqlPreparedStatement stmt = (SqlPreparedStatement) arg;
        Intrinsics.checkNotNullParameter(stmt, "$this$execute");
        stmt.bindString(0, this.bookProductSku);
        stmt.bindString(1, this.systemName);
        stmt.bindString(2, this.userFacingName);
        // playTime is held as a raw long, so it is reboxed with DurationCalls.box before the
        // handle adapter encodes it to the Long that gets bound.
        stmt.bindLong(3, (Long) this.dao.dispatcher.handle.encode(DurationCalls.box(this.playTime)));
        stmt.bindString(4, this.license);
        // The sort order is bound as a Long after the status adapter encodes it, matching how
        // CursorRowMapper decodes column 5.
        stmt.bindLong(5, (Long) this.dao.dispatcher.status.encode(this.sortOrderAsc));
        // A null sync time is bound as null instead of being passed to the kind encoder.
        String timestamp = this.lastTimeSynced != null ? (String) this.dao.dispatcher.kind.encode(this.lastTimeSynced) : null;
        stmt.bindString(6, timestamp);
        // The file id needs no adapter and is bound as-is at the last index.
        stmt.bindLong(7, this.downloadableFileId);
        return Unit.INSTANCE;
    }
}
