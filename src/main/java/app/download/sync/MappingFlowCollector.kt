/*
 * Wraps a downstream collector and converts each untyped value before passing it on. The mode is
 * fixed at construction, so every value in one flow goes through the same conversion.
 */
package app.download.sync

import app.book.DownloadPolicy
import app.database.UserBook
import app.track2.TrackListWithDownloadableFiles
import kotlinx.coroutines.flow.FlowCollector

// Mode 0 maps a stored book row to its download policy; any other mode maps track files to progress.
private class MappingFlowCollector(
    private val downstream: FlowCollector<Any>,
    private val mapper: DownloadRepository,
    private val mode: Int,
) : FlowCollector<Any?> {
    /**
     * Any mode other than 0 casts to a non-null track list, so null throws NullPointerException
     * and any other type throws ClassCastException.
     */
    override suspend fun emit(value: Any?) = when(mode) {
        // A null row, or one whose downloadForOffline is false or null, yields DoNotDownload; only
        // true gives Download.
        0 -> downstream.emit(
            if (
                (value as UserBook?)
                    ?.downloadForOffline
                    == true
            ) DownloadPolicy.Download else DownloadPolicy.DoNotDownload
        )
        else -> downstream.emit(
            DownloadRepository.computeProgress(
                files = (value as TrackListWithDownloadableFiles)
                    .tracksWithDownloadableFile
                    .map { it.downloadableFile }
            )
        )
    }
}
