/*
 * Builds a Track from the eight values CursorRowMapper decodes from a row. The values arrive in
 * column order: SKU, system name, display name, play time, license, sort order, file id and sync
 * time. The factory casts each value, rejects nulls in the three required names, unwraps the
 * Duration, and then constructs the Track. The two variants differ only in the name reported when
 * systemName is null.
 */
package app.storage;

import kotlinx.datetime.Instant;
import app.database.Track;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.internal.Intrinsics;
import kotlin.time.Duration;
import time.DurationCalls;

public final class TrackFactory implements Function8 {
    /**
     * Picks the switch branch; it changes only the reported parameter name, not the result.
     */
    public final int variant;

    public TrackFactory(int i) {
        this.variant = i;
    }

    @Override
    public Object invoke(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7) {
        switch (this.variant) {
            case 0: {
                String bookProductSku_ = (String) arg0;
                String systemName = (String) arg1;
                String userFacingName = (String) arg2;
                Duration playTime = (Duration) arg3;
                String license = (String) arg4;
                // These two casts unbox the Integer and Long arguments, so a null sort order or
                // file id throws NullPointerException here.
                int sortOrderAsc = (int) arg5;
                long downloadableFileId = (long) arg6;
                Instant lastTimeSynced = (Instant) arg7;
                // license and lastTimeSynced are not checked and may reach the Track as null.
                Intrinsics.checkNotNullParameter(bookProductSku_, "bookProductSku_");
                Intrinsics.checkNotNullParameter(systemName, "systemName_");
                Intrinsics.checkNotNullParameter(userFacingName, "userFacingName");
                // playTime arrives as a boxed Duration and is unwrapped by DurationCalls.unbox
                // before being passed to Track.
                return new Track(bookProductSku_, systemName, userFacingName, DurationCalls.unbox(playTime), license, sortOrderAsc, downloadableFileId, lastTimeSynced);
            }
            // Same as case 0 except that the null-check label for systemName is "systemName"
            // rather than "systemName_".
            default: {
                String bookProductSku_ = (String) arg0;
                String systemName = (String) arg1;
                String userFacingName = (String) arg2;
                Duration playTime = (Duration) arg3;
                String license = (String) arg4;
                int sortOrderAsc = (int) arg5;
                long downloadableFileId = (long) arg6;
                Instant lastTimeSynced = (Instant) arg7;
                Intrinsics.checkNotNullParameter(bookProductSku_, "bookProductSku_");
                Intrinsics.checkNotNullParameter(systemName, "systemName");
                Intrinsics.checkNotNullParameter(userFacingName, "userFacingName");
                return new Track(bookProductSku_, systemName, userFacingName, DurationCalls.unbox(playTime), license, sortOrderAsc, downloadableFileId, lastTimeSynced);
            }
        }
    }
}
