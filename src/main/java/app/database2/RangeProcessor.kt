/*
 * Runs the schema migration from startOffset to endOffset in pieces, stopping after each
 * TrackMark's afterVersion to run that mark's block on the database.
 */
package app.database2

import app.track.Database
import app.track.TrackMark

class RangeProcessor(val startOffset: Long,
                     val endOffset: Long,
                     val database: Database,
                     val ranges: Array<out TrackMark>) {

    suspend operator fun invoke() {
        var index: Long = startOffset
        val allTracksBetweenRange = ranges.filter {
            val position = it.afterVersion
            position >= startOffset && position < endOffset
        }

        // Marks run in ascending afterVersion order; for example, start 0, end 10 and marks 3 and
        // 7 give migrations 0 to 4, block 3, 4 to 8, block 7, then 8 to 10.
        val sorted = allTracksBetweenRange.sortedBy { it.afterVersion }
        for (track in sorted) {
            // do sub migration
            SchemaMigration(fromVersion = index, toVersion = track.afterVersion + 1, database).migrate()
            track.block(database)
            index = track.afterVersion + 1
        }
        // if there are any trailing queries than run it at the end
        if (index < endOffset) {
            SchemaMigration(index, endOffset, database).migrate()
        }

    }
}
