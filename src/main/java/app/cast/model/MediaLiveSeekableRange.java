/*
 * Immutable description of a live stream's seekable window: start and end times plus moving-window
 * and live-done flags. Times are clamped at construction, equality and hashing use all four
 * fields, and writeToParcel emits them as fields 2 to 5.
 */
package app.cast.model;

import android.os.Parcel;
import android.os.Parcelable;

import castcore.CreatorFactory;
import castutil.LogTag;
import parcelbase.AbstractSafeParcelable;
import parcels.ParcelWriter;

import java.util.Arrays;

public final class MediaLiveSeekableRange extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MediaLiveSeekableRange> CREATOR = new CreatorFactory(13);
    public static final LogTag LOG = new LogTag("MediaLiveSeekableRange");
    public final long startTime;
    public final long endTime;
    public final boolean movingWindow;
    public final boolean liveDone;

    public MediaLiveSeekableRange(long startTime, long endTime, boolean movingWindow, boolean liveDone) {
        // Negative times are clamped to 0, so (-5, 30) stores start 0 and end 30. Start is not
        // checked against end, so (40, 10) is kept as given.
        this.startTime = Math.max(startTime, 0);
        this.endTime = Math.max(endTime, 0);
        this.movingWindow = movingWindow;
        this.liveDone = liveDone;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaLiveSeekableRange)) {
            return false;
        }
        MediaLiveSeekableRange mediaLiveSeekableRange = (MediaLiveSeekableRange) obj;
        return this.startTime == mediaLiveSeekableRange.startTime && this.endTime == mediaLiveSeekableRange.endTime && this.movingWindow == mediaLiveSeekableRange.movingWindow && this.liveDone == mediaLiveSeekableRange.liveDone;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Long.valueOf(this.startTime), Long.valueOf(this.endTime), Boolean.valueOf(this.movingWindow), Boolean.valueOf(this.liveDone)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields follow in order: the two longs as fields 2 and 3, then both flags as 1/0 ints in
        // fields 4 and 5, closed by finishObjectHeader with the start position.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeLong(this.startTime);
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(this.endTime);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.movingWindow ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.liveDone ? 1 : 0);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
