package app.data.db

import app.data.core.Database
import app.data.core.TrackMark
import app.render.SortOrderComparator

class PlayDurationSplitter(
    private val rangeStart: Long,
    private val rangeEnd: Long,
    private val database: Database,
    private val tracks: Array<TrackMark>
) {
    /**
     * Splits [rangeStart, rangeEnd) at each mark's endTime. Marks at 30 and 70 in 0..100 give
     * updates [0,31), [31,71) and [71,100).
     */
    suspend fun split() {
        var position = rangeStart
        // Update up to each mark inside the range, then run that mark's action.
        tracks
            .filter { it.endTime in rangeStart until rangeEnd }
            .sortedWith(SortOrderComparator(7))
            .forEach { (endTime, action) ->
                RangeUpdater(rangeStartPos = position, rangeEndPos = endTime + 1L, database).update()
                action(database)
                position = endTime + 1L
            }

        // Skipped when the last mark sits at rangeEnd - 1, which avoids an empty update.
        if (position < rangeEnd) {
            RangeUpdater(rangeStartPos = position, rangeEndPos = rangeEnd, database).update()
        }
    }
}
