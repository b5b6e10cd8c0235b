/*
 * Writes a byte range in pieces around the marks inside it, running each mark's action between
 * pieces.
 */
package download.segment

import comparators.SelectingComparator
import sm.v_2
import storage.Database
import storage.TrackMark

class SegmentWriter(
    private val rangeStart: Long,
    private val rangeEnd: Long,
    private val file: Database,
    private val segments: Array<TrackMark>,
) {
    // writes the gaps between the marks inside the range, running each mark's action after its gap
    suspend fun write() {
        var position = rangeStart
        var selected: MutableList<TrackMark> = ArrayList<TrackMark>()
        for (s in segments) {
            // Half-open test: a mark at rangeStart is kept and a mark at rangeEnd is dropped.
            if (rangeStart <= s.offset && s.offset < rangeEnd) {
                selected.add(s)
            }
        }
        for (segment in v_2.e2(selected, SelectingComparator(5))) {
            // Each piece ends just past its mark, so for range 0..10 with a mark at 4 it writes
            // 0..5, runs the action, and the tail then writes 5..10.
            val gap = segment.offset + 1
            RangeWriter(position, gap, file).write()
            segment.action.invoke(file)
            position = gap
        }
        if (position < rangeEnd) {
            RangeWriter(position, rangeEnd, file).write()
        }
    }
}
