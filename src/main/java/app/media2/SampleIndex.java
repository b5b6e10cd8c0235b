/*
 * Holds one track's sample table as parallel arrays indexed by sample number: offsets (kept in
 * timestamps), sizes, times and flags. The constructor requires all four arrays to have the same
 * length and marks the last sample. nextSyncSampleIndex searches the times and then scans forward
 * for the first sample whose flags have bit 0 set.
 */
package app.media2;

import app.state2.Assertions;
import app.util.PurchaseRedeemerContinuation;

public final class SampleIndex {
    public final Track track;
    public final int[] sizes;
    public final long[] timestamps;
    public final int maximumSize;
    public final long[] timesUs;
    public final int[] flags;
    public final long durationUs;
    public final int length;

    public SampleIndex(Track track, long[] offsets, int[] sizes, int maximumSize, long[] timesUs, int[] flags, long durationUs) {
        Assertions.checkArgument(sizes.length == timesUs.length);
        Assertions.checkArgument(offsets.length == timesUs.length);
        Assertions.checkArgument(flags.length == timesUs.length);
        this.track = track;
        this.timestamps = offsets;
        this.sizes = sizes;
        this.maximumSize = maximumSize;
        this.timesUs = timesUs;
        this.flags = flags;
        this.durationUs = durationUs;
        this.length = offsets.length;
        if (flags.length > 0) {
            // The flags array is stored without copying, so setting bit 29 here changes the
            // caller's array too. An empty table marks nothing.
            flags[flags.length - 1] = flags[flags.length - 1] | 536870912;
        }
    }

    public final int nextSyncSampleIndex(long timeUs) {
        long[] times = this.timesUs;
        // The scan starts at the index binarySearch gives for timeUs. The method returns -1 when
        // no later sample has bit 0 set, which includes an empty table.
        for (int index = PurchaseRedeemerContinuation.binarySearch(times, timeUs, true); index < times.length; index++) {
            if ((this.flags[index] & 1) != 0) {
                return index;
            }
        }
        return -1;
    }
}
