/*
 * Runs RangeUpdater over rangeStart to rangeEnd in consecutive pieces, pausing after each
 * TrackMark whose afterVersion lies in the range to run its block.
 */
package app.data.db

import app.data.core.Database
import app.data.core.TrackMark

class PlayDurationSplitter(
    private val rangeStart: Long,
    private val rangeEnd: Long,
    private val database: Database,
    private val tracks: Array<out TrackMark>
) {
    suspend fun split() {
        var position = rangeStart
        // Update up to each mark inside the range, then run that mark's action.
        tracks
            .filter { it.afterVersion in rangeStart until rangeEnd }
            .sortedBy { it.afterVersion }
            .forEach { mark -> val (endTime, action) = mark.afterVersion to mark.block
                // Marks at 3 and 7 in range 1 to 10 give pieces (1,4), then (4,8).
                RangeUpdater(startVersion = position, endVersion = endTime + 1L, database).update()
                action(database)
                position = endTime + 1L
            }

        // Final piece, here (8,10); skipped when a mark sat at rangeEnd - 1.
        if (position < rangeEnd) {
            RangeUpdater(startVersion = position, endVersion = rangeEnd, database).update()
        }
    }
}
