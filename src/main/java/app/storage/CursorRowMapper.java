/*
 * Turns one database cursor row into a track object. It reads eight columns in a fixed order,
 * requiring columns 0, 1, 2 and 6 to be non-null. It decodes columns 3, 5 and 7 through the column
 * adapters held in the DAO's dispatcher. It then passes the eight values to the supplied
 * eight-argument factory. The column order matches the Track SELECT that GuardContinuation issues
 * for its sorted track query.
 */
package app.storage;

import kotlinx.datetime.Instant;
import app.exec.RowCursor;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.functions.Function1;
import app.support.Converters;
import kotlin.jvm.internal.Intrinsics;

public final class CursorRowMapper implements Function1 {
    /**
     * Selects the switch branch in invoke; both branches shown read and decode the columns
     * identically.
     */
    public final int variant;
    /**
     * Receives the eight decoded column values in column order; the constructor only accepts a
     * TrackFactory here.
     */
    public final Function8 trackFactory;
    /**
     * Source of the dispatcher adapters (handle, status, kind) used to decode columns 3, 5 and 7.
     */
    public final PlaybackDao dao;

    public CursorRowMapper(TrackFactory trackFactory, PlaybackDao playbackDao, int i) {
        this.variant = i;
        this.trackFactory = trackFactory;
        this.dao = playbackDao;
    }

    @Override
    public Object invoke(Object arg) {
        Object playTime;
        String license;
        Object sortOrder;
        Instant timestamp;
        switch (this.variant) {
            case 0: {
                RowCursor cursor = (RowCursor) arg;
                Intrinsics.checkNotNullParameter(cursor, "cursor");
                // Columns 0 to 2 are required; checkNotNull throws as soon as the cursor yields
                // null for any of them.
                String string = cursor.getString(0);
                Intrinsics.checkNotNull(string);
                String string2 = cursor.getString(1);
                Intrinsics.checkNotNull(string2);
                String string3 = cursor.getString(2);
                Intrinsics.checkNotNull(string3);
                // Columns 3 and 5 go through the handle and status adapters via
                // Converters.readColumn; column 4, license, is taken as-is and may be null.
                playTime = Converters.readColumn(cursor, 3, this.dao.dispatcher.handle);
                license = cursor.getString(4);
                sortOrder = Converters.readColumn(cursor, 5, this.dao.dispatcher.status);
                // Column 6 is required, and it is reboxed with Long.valueOf for the untyped
                // factory call.
                Long l = cursor.getLong(6);
                Intrinsics.checkNotNull(l);
                String string4 = cursor.getString(7);
                // Column 7 is optional: a null string stays null rather than being handed to the
                // kind decoder.
                timestamp = string4 != null ? (Instant) this.dao.dispatcher.kind.decode(string4) : null;
                // The arguments follow columns 0 to 7, which is also the parameter order the
                // TrackFactory casts them in.
                return this.trackFactory.invoke(string, string2, string3, playTime, license, sortOrder, Long.valueOf(l), timestamp);
            }
            // Mirrors case 0 line for line, so any change to the column layout must be made in
            // both branches.
            default: {
                RowCursor cursor = (RowCursor) arg;
                Intrinsics.checkNotNullParameter(cursor, "cursor");
                String string = cursor.getString(0);
                Intrinsics.checkNotNull(string);
                String string2 = cursor.getString(1);
                Intrinsics.checkNotNull(string2);
                String string3 = cursor.getString(2);
                Intrinsics.checkNotNull(string3);
                playTime = Converters.readColumn(cursor, 3, this.dao.dispatcher.handle);
                license = cursor.getString(4);
                sortOrder = Converters.readColumn(cursor, 5, this.dao.dispatcher.status);
                Long l = cursor.getLong(6);
                Intrinsics.checkNotNull(l);
                String string4 = cursor.getString(7);
                timestamp = string4 != null ? (Instant) this.dao.dispatcher.kind.decode(string4) : null;
                return this.trackFactory.invoke(string, string2, string3, playTime, license, sortOrder, Long.valueOf(l), timestamp);
            }
        }
    }
}
