package app.transform3

import app.book.BookProduct
import app.book.UserBook
import app.bookinfo.BookWithUserBook
import app.download.DownloadedFile
import app.download.DownloadingFile
import app.download.NotDownloadedFile
import app.http.ByteArrayBody
import app.http.DownloadProgressListenerKey
import app.http.ProgressTrackingContent
import app.http.ResponseInputStream
import app.http.StreamingBody
import app.http.UploadProgressListenerKey
import app.http.trackProgress
import app.http.transformLogger
import app.http.withContent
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

internal class TransformSuspendLambda(private val kind: Int) {
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(first: Any?, second: Any?): Any? {
        // Each kind expects its own argument types. A mismatched pair fails with a
        // ClassCastException at the cast.
        return when (kind) {
            0 -> collectElements(first as FlowCollector<ConditionState>, second as Array<ConditionState>)
            1 -> countTrue(first as FlowCollector<Int>, second as Array<Boolean>)
            2 -> emitMapped(first as FlowCollector<Int>, second as List<BookmarkItem>?)
            3 -> buildTrackViews(first as List<TrackWithDownloadableFile>?, second as ActiveTrack?)
            4 -> buildBookWithUserBook(first as BookProduct?, second as UserBook?)
            5 -> filterNonNull(
                first as FlowCollector<List<BookWithUserBook>>,
                second as Array<BookWithUserBook?>
            )
            6 -> matchPlayList(first as ActiveBook?, second as TrackListWithDownloadableFiles?)
            7 -> emitOutgoingContent(first as PipelineContext<Any, HttpRequestBuilder>, second)
            8 -> emitObservedResponse(first as PipelineContext<HttpResponse, Unit>, second as HttpResponse)
            9 -> emitContent(first as PipelineContext<Any, HttpRequestBuilder>, second as Any)
            else -> {
                return emitByteChannel(
                    first as PipelineContext<HttpResponseContainer, HttpClientCall>,
                    second as HttpResponseContainer
                )
            }
        }
    }

    // Emits the first state that is not "met", or "met" when every state is.
    suspend fun collectElements(flow: FlowCollector<ConditionState>, elements: Array<ConditionState>) {
        // Array order decides which unmet state is emitted when several are unmet.
        val unmet = elements.firstOrNull { it != ConditionsMet }
        flow.emit(unmet ?: ConditionsMet)
    }

    /**
     * Emits how many latest values are true. For example, [true, false, true] gives 2.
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
        // A null list gives no flows to combine. emitAll keeps forwarding counts until the
        // combined flow ends.
        val flows = list?.map { it.selected } ?: emptyList()
        flow.emitAll(CombinedFlow(flows.toList().toTypedArray(), 1))
    }

    suspend fun buildTrackViews(
        trackList: List<TrackWithDownloadableFile>?,
        activeTrack: ActiveTrack?
    ): List<TrackViewProjection>? {
        // No track list yet yields null rather than an empty projection.
        if (trackList == null) {
            return null
        }
        return trackList.mapIndexed { index, downloadableTrack ->
            val trackId = downloadableTrack.track.trackId
            val str = downloadableTrack.track.userFacingName.name
            val playTime = downloadableTrack.track.playTime
            val trackPlayableState: TrackState
            // Only the active track shows the remaining time. For example, playTime 300 and
            // elapsed 120 format 180 with a leading "-".
            if (activeTrack != null && trackId == activeTrack.trackId) {
                val elapsedRealtime = "-" + ContextHelper.formatPlayTime(playTime - activeTrack.position.elapsed)
                // The screen reader text has no minus sign.
                val elapsedRealtime2 =
                    ContextHelper.formatPlayTimeForScreenReader(playTime - activeTrack.position.elapsed)
                trackPlayableState = ActiveTrackState(elapsedRealtime, elapsedRealtime2)
            } else {
                val formattedTime = ContextHelper.formatPlayTime(playTime)
                val formattedScreenReadableTime = ContextHelper.formatPlayTimeForScreenReader(playTime)
                trackPlayableState = NotActiveTrackState(formattedTime, formattedScreenReadableTime)
            }
            val downloadState: DownloadState
            val stateFile = downloadableTrack.downloadableFile
            // Any other file kind throws, as an exhaustive when would.
            if (stateFile is NotDownloadedFile) {
                downloadState = DownloadState.NotDownloaded
            } else if (stateFile is DownloadedFile) {
                downloadState = DownloadState.Downloaded
            } else if (stateFile is DownloadingFile) {
                downloadState = DownloadState.DownloadingInProgress
            } else {
                throw NoWhenBranchMatchedException()
            }
            TrackViewProjection(
                TrackViewProjectionKey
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
        // A missing user book drops the pair, while a missing product is kept as null.
        return b?.let { BookWithUserBook(bookProduct, it) }
    }

    suspend fun filterNonNull(
        flow: FlowCollector<List<BookWithUserBook>>,
        bookWithUserBookArray: Array<BookWithUserBook?>
    ) {
        // Slots that are still null are dropped, so the list can be shorter than the number of
        // flows.
        flow.emit(bookWithUserBookArray.asList().filterNotNull())
    }

    // Builds the play list only when the tracks belong to the active book.
    suspend fun matchPlayList(activeBook: ActiveBook?, listWithDownloadableFiles: TrackListWithDownloadableFiles?): PlayList? {
        if (activeBook == null || listWithDownloadableFiles == null) {
            return null
        }
        // The safe calls turn a missing book or sku into null before the comparison.
        if (listWithDownloadableFiles.bookProductId.value != activeBook.book?.skuDetails?.sku) {
            return null
        }
        return PlayList(
            activeBook,
            listWithDownloadableFiles.tracksWithDownloadableFile
        )
    }

    // Wraps the request body so that upload progress is reported.
    private suspend fun emitOutgoingContent(context: PipelineContext<Any, HttpRequestBuilder>,
        obj: Any?): Unit {
        // Without an upload listener, returning early leaves the body unchanged for later phases.
        val listener = context.context.attributes.getOrNull(UploadProgressListenerKey) ?: return
        val observableContent = ProgressTrackingContent(
            obj as OutgoingContent,
            context.context.executionContext,
            listener
        )
        context.proceedWith(observableContent)
    }

    // Wraps the response content so that download progress is reported.
    private suspend fun emitObservedResponse(context: PipelineContext<HttpResponse, Unit>,
                                             response: HttpResponse): Unit {
        // The listener is read from the attributes of the request that produced this response.
        val listener = response.call.request.attributes.getOrNull(DownloadProgressListenerKey) ?: return
        val observableChannel = response.content.trackProgress(
            response.coroutineContext,
            response.contentLength(),
            listener
        )
        // withContent rebuilds the call, so later phases read the tracked channel.
        val observableResponse = response.call.withContent(observableChannel).response
        context.proceedWith(observableResponse)
    }

    // Turns the request body into outgoing content with the default transformers.
    private suspend fun emitContent(context: PipelineContext<Any, HttpRequestBuilder>,
                                    obj: Any) {
        val request = context.context
        // An existing Accept header is kept. Only a missing one gets the wildcard.
        if (request.headers[HttpHeaders.Accept] == null) {
            request.headers.append(HttpHeaders.Accept, "*/*")
        }
        val contentType = request.contentType()
        val result: OutgoingContent? = when (obj) {
            is String -> TextContent(obj, contentType ?: ContentType.Text.Plain)
            is ByteArray -> ByteArrayBody(contentType, obj)
            is ByteReadChannel -> StreamingBody(context, contentType, obj)
            is OutgoingContent -> obj
            else -> if (obj is InputStream) StreamingBody(request, contentType, obj) else null
        }
        // Content without a type is not forwarded either. The header is removed because the
        // content carries its own type.
        if (result?.contentType != null) {
            request.headers.remove(HttpHeaders.ContentType)
            transformLogger.trace(
                "Transformed with default transformers request body for ${request.url} from ${obj::class}"
            )
            context.proceedWith(result)
        }
    }

    // Exposes a byte channel response as an InputStream when one is requested.
    private suspend fun emitByteChannel(context: PipelineContext<HttpResponseContainer, HttpClientCall>,
                                        container: HttpResponseContainer): Unit {
        val info = container.typeInfo
        val body = container.response
        // Only raw channel bodies requested as InputStream are converted. Everything else passes
        // through.
        if (body is ByteReadChannel && info.type == InputStream::class) {
            // Tying the stream to the call's job lets it be cancelled together with the call.
            val parent = context.context.coroutineContext[Job]
            val stream = body.toInputStream(parent)
            val response = ResponseInputStream(stream, context)
            context.proceedWith(HttpResponseContainer(info, response))
        }
    }
}
