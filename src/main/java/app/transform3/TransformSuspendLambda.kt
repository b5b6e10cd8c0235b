/*
 * Bundles several suspend operations behind one two-argument suspend function, and the integer
 * kind given at construction chooses which one runs. Kinds 0, 1, 2 and 5 write to the
 * FlowCollector passed first: a summary of condition states, a count of true values, a count
 * driven by bookmark selection flows, or a list with nulls removed. Kinds 3, 4 and any other value
 * map two nullable inputs to a result, and return null when a required input is missing. No state
 * is kept besides the kind.
 */
package app.transform3

import app.book.BookProduct
import app.book.UserBook
import app.bookinfo.BookWithUserBook
import app.download.DownloadedFile
import app.download.DownloadingFile
import app.download.NotDownloadedFile
import androidx.work.impl.constraints.ConstraintsState as ConditionState
import androidx.work.impl.constraints.ConstraintsState.ConstraintsMet as ConditionsMet
import kotlinx.coroutines.flow.combineTransform
import app.jobs.BookmarkItem
import app.library.state.ActiveBook
import app.playback.track.ActiveTrack
import app.service.ContextHelper
import app.track.ActiveTrackState
import app.track.DownloadState
import app.track.NotActiveTrackState
import app.track.TrackState
import app.track.TrackViewProjection
import app.track.TrackViewProjectionKey
import app.track2.TrackListWithDownloadableFiles
import app.track2.TrackWithDownloadableFile
import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.TextContent
import io.ktor.http.contentLength
import io.ktor.http.contentType
import io.ktor.util.pipeline.PipelineContext
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.io.InputStream
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import playback.PlayList

internal class TransformSuspendLambda(private val kind: Int) : suspend (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            // Arguments are cast unchecked to the types the kind expects, so a caller passing the
            // wrong kind gets a ClassCastException or a later failure inside the operation.
            0 -> collectElements(first as FlowCollector<ConditionState>, second as Array<ConditionState>)
            1 -> countTrue(first as FlowCollector<Int>, second as Array<Boolean>)
            2 -> emitMapped(first as FlowCollector<Int>, second as List<BookmarkItem>?)
            3 -> buildTrackViews(first as List<TrackWithDownloadableFile>?, second as ActiveTrack?)
            4 -> buildBookWithUserBook(first as BookProduct?, second as UserBook?)
            5 -> filterNonNull(
                first as FlowCollector<List<BookWithUserBook>>,
                second as Array<BookWithUserBook?>
            )
            else -> matchPlayList(first as ActiveBook?, second as TrackListWithDownloadableFiles?)
        }
    }

    // Emits the first state that is not "met", or "met" when every state is.
    suspend fun collectElements(flow: FlowCollector<ConditionState>, elements: Array<ConditionState>) {
        // Example: [Met, X, Y] emits X, and an empty array emits Met.
        val unmet = elements.firstOrNull { it != ConditionsMet }
        flow.emit(unmet ?: ConditionsMet)
    }

    /**
     * Counts the true entries and emits the total once, e.g. [true, false, true] emits 2 and an
     * empty array emits 0.
     */
    suspend fun countTrue(flow: FlowCollector<Int>, elements: Array<Boolean>) {
        var count = 0
        for (element in elements) {
            if (element) {
                count++
            }
        }
        flow.emit(count)
    }

    // Emits the number of selected items for the latest list.
    suspend fun emitMapped(flow: FlowCollector<Int>, list: List<BookmarkItem>?) {
        val flows = list?.map { it.selected as kotlinx.coroutines.flow.Flow<Boolean> } ?: emptyList()
        // combineTransform over no flows would emit nothing, so a null or empty list emits 0
        // directly and still gives a count.
        if (flows.isEmpty()) {
            flow.emit(0)
            return
        }
        // Each time any selection flow changes, countTrue counts the latest combined values;
        // emitAll suspends until the combined flow completes.
        flow.emitAll(combineTransform(flows) { countTrue(this, it) })
    }

    suspend fun buildTrackViews(
        trackList: List<TrackWithDownloadableFile>?,
        activeTrack: ActiveTrack?
    ): List<TrackViewProjectionKey>? {
        // A missing track list passes through as null rather than as an empty projection.
        if (trackList == null) {
            return null
        }
        return trackList.mapIndexed { index, downloadableTrack ->
            val trackId = downloadableTrack.track.trackId
            val str = downloadableTrack.track.userFacingName.value
            val playTime = downloadableTrack.track.playTime
            val trackPlayableState: TrackState
            // Only the track matching the active one shows remaining time: playTime 300 and
            // fromStart 120 format 180, shown with a leading minus.
            if (activeTrack != null && trackId == activeTrack.trackId) {
                val elapsedRealtime = "-" + ContextHelper.formatPlayTime(playTime - activeTrack.position.fromStart)
                val elapsedRealtime2 =
                    ContextHelper.formatPlayTimeForScreenReader(playTime - activeTrack.position.fromStart)
                trackPlayableState = ActiveTrackState(elapsedRealtime, elapsedRealtime2)
            } else {
                val formattedTime = ContextHelper.formatPlayTime(playTime)
                val formattedScreenReadableTime = ContextHelper.formatPlayTimeForScreenReader(playTime)
                trackPlayableState = NotActiveTrackState(formattedTime, formattedScreenReadableTime)
            }
            val downloadState: DownloadState
            val stateFile = downloadableTrack.downloadableFile
            if (stateFile is NotDownloadedFile) {
                downloadState = DownloadState.NotDownloaded
            } else if (stateFile is DownloadedFile) {
                downloadState = DownloadState.Downloaded
            } else if (stateFile is DownloadingFile) {
                downloadState = DownloadState.DownloadingInProgress
            } else {
                // Any file type other than the three handled states is rejected with an exception.
                throw NoWhenBranchMatchedException()
            }
            // The list index is stored so each projection keeps its position in the track list.
            TrackViewProjectionKey(
                TrackViewProjection
                    (
                    trackId,
                    str,
                    trackPlayableState,
                    downloadState,
                    index
                )
            )
        }
    }

    suspend fun buildBookWithUserBook(bookProduct: BookProduct?, b: UserBook?): BookWithUserBook? {
        // A null user book yields null, while a null book product is still wrapped with the user
        // book.
        return b?.let { BookWithUserBook(bookProduct, it) }
    }

    suspend fun filterNonNull(
        flow: FlowCollector<List<BookWithUserBook>>,
        bookWithUserBookArray: Array<BookWithUserBook?>
    ) {
        // Drops null slots, e.g. [a, null, b] emits [a, b], and an array of only nulls emits an
        // empty list.
        flow.emit(bookWithUserBookArray.asList().filterNotNull())
    }

    // Builds the play list only when the tracks belong to the active book.
    suspend fun matchPlayList(activeBook: ActiveBook?, listWithDownloadableFiles: TrackListWithDownloadableFiles?): PlayList? {
        if (activeBook == null || listWithDownloadableFiles == null) {
            return null
        }
        // The track list must belong to the active book's current product; if the book or its
        // active product is missing, the sku is null and a non-null id never matches.
        if (listWithDownloadableFiles.bookProductId.value != activeBook.book?.activeProduct?.sku) {
            return null
        }
        return PlayList(
            activeBook,
            listWithDownloadableFiles.tracksWithDownloadableFile
        )
    }
}
