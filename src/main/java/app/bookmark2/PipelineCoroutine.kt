package app.bookmark2

import app.billing.SkuRequest
import app.aldarel.AldaRelRecords
import app.aldarel.AldaRelRepository
import app.aldarel.FirstCombine
import app.bookmarksync.BookmarkSyncer
import app.cache.DownloadHandler
import app.database.Bookmark
import app.database.Track
import app.download.DownloadableFileId
import app.errors.ExceptionHandler
import app.booksource.EventBus
import app.progresssync.ProgressSyncer
import app.purchase.PurchaseViewModel
import app.purchasestate.PurchaseState
import app.request.requestFlow
import app.sync.SyncTarget
import app.track2.TrackList
import bookmarks.BookmarkWithTrack
import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.parseHeaderValue
import io.ktor.util.pipeline.PipelineContext
import java.nio.charset.Charset
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation

/** Pairs each stored bookmark with the track of the same id; bookmarks without a matching track are dropped. */
suspend fun joinBookmarksWithTracks(
	repository: BookmarkRepository,
	entities: List<Bookmark>,
	synced: TrackList
): List<BookmarkWithTrack> {
	val bookmarks = entities.map { repository.toBookmark(it) }
	// With duplicate track ids, the last track wins.
	val tracksById = synced.tracks.associateBy { it.trackId }
	return bookmarks.mapNotNull { bookmark ->
		tracksById[bookmark.trackId]?.let { BookmarkWithTrack(bookmark, it) }
	}
}

/** Emits the sync records for the downloadable files of the given tracks. */
suspend fun FlowCollector<FirstCombine<AldaRelRecords>>.syncTracks(
	repository: AldaRelRepository,
	trackList: List<Track>
) {
	// Tracks sharing a file yield one id.
	val fileIds = trackList
		.map { DownloadableFileId(it.downloadableFileId) }
		.toSet()
	
	// Throws ClassCastException if the handler is not a DownloadHandler.
	val cache = (repository.downloadHandler as DownloadHandler).cache
	emitAll(
		cache.observe(fileIds).map {
			FirstCombine(
				AldaRelRecords(it, repository, trackList),
				it
			)
		}
	)
}

/** Posts a paged sync error, letting the handler replace the exception first. */
internal suspend fun handlePagedSyncError(bus: Lazy<EventBus>, exception: Throwable, handler: ExceptionHandler?) {
	// A null handler or a null merge result posts the original exception.
	val error = handler?.mergeException(exception) ?: exception
	bus.value.postError(error)
}

/** Restarts the sync in the background and cancels the current job when the gate asks for it, else stores the page. */
internal suspend fun saveProgressPage(syncer: ProgressSyncer, target: SyncTarget, page: List<*>) {
	if (syncer.gate.shouldRestart(target)) {
		// The page is not saved when a restart is requested; the restart is launched in the
		// syncer's scope before this job is cancelled.
		syncer.scope.launch { syncer.restart(target) }
		coroutineContext[Job]?.cancel()
		return
	}
	syncer.repository.savePage(target, page)
}

/** Restarts the sync in the background and cancels the current job when the gate asks for it, else stores the page. */
internal suspend fun saveBookmarkPage(syncer: BookmarkSyncer, target: SyncTarget, page: List<*>) {
	if (syncer.gate.shouldRestart(target)) {
		// The page is not saved when a restart is requested; the restart is launched in the
		// syncer's scope before this job is cancelled.
		syncer.scope.launch { syncer.restart(target) }
		coroutineContext[Job]?.cancel()
		return
	}
	syncer.repository.savePage(target, page)
}

/** Emits the result of the SKU lookup for the selected product, or a single null when there is no SKU. */
suspend fun FlowCollector<Any?>.loadSkuDetails(viewModel: PurchaseViewModel, state: PurchaseState?) {
	val sku = state?.product?.skuDetails?.sku
	val flow = if (sku != null) {
		val request = SkuRequest(sku)
		val repository = viewModel.repository
		requestFlow(repository) { repository.fetch(request) }
	} else {
		// A single null is emitted so collectors still receive one value.
		flowOf(null)
	}
	emitAll(flow)
}

/** Runs the receive pipeline for a sent call and passes the call on with its response. */
internal suspend fun PipelineContext<Any, *>.receiveResponse(client: HttpClient, call: Any) {
	if (call !is HttpClientCall) {
		throw IllegalStateException("Error: HttpClientCall expected, but found $call(${call::class}).")
	}
	val response = client.receivePipeline.execute(Unit, call.response)
	call.setResponse(response)
	proceedWith(call)
}

/** Converts a response body with the negotiated content type and the best accepted charset. */
internal suspend fun PipelineContext<HttpResponseContainer, HttpClientCall>.convertResponse(
	plugin: ContentNegotiation,
	container: HttpResponseContainer
) {
	val info = container.expectedType
	val body = container.response
	val contentType = context.response.contentType()
	// Returning without proceedWith leaves the container unchanged for later interceptors.
	if (contentType == null) {
		rl.h_2.a.d("Response doesn't have \"Content-Type\" header, skipping ContentNegotiation plugin")
		return
	}
	val call = context
	val defaultCharset = Charsets.UTF_8
	var charset: Charset? = null
	// Accept-Charset entries are tried from highest to lowest quality, and the first "*" or
	// supported name wins. With no header or no usable entry, UTF-8 is used.
	for (header in parseHeaderValue(call.request.headers[HttpHeaders.AcceptCharset]).sortedByDescending { it.quality }) {
		val name = header.value
		// A wildcard accepts any charset, so the UTF-8 default is taken.
		if (name == "*") {
			charset = defaultCharset
			break
		}
		if (Charset.isSupported(name)) {
			charset = Charset.forName(name)
			break
		}
	}
	// A null conversion also returns early, so the raw body passes on unconverted.
	val converted = plugin.b(call.request.url, info, body, contentType, charset ?: defaultCharset) ?: return
	proceedWith(HttpResponseContainer(info, converted))
}

/** Logs a failure of the rest of the response pipeline, then rethrows it. */
internal suspend fun PipelineContext<HttpResponseContainer, HttpClientCall>.logResponseFailure(logging: sl.o_2) {
	// Returning without proceed lets the pipeline continue, but failures are then not logged here.
	if (logging.b == 5 || context.attributes.contains(sl.p_2.b)) {
		return
	}
	try {
		proceed()
	} catch (cause: Throwable) {
		val log = StringBuilder()
		val logger = context.attributes[sl.p_2.a]
		logging.b(log, context.request, cause)
		logger.d(log.toString())
		logger.b()
		// Rethrown so logging never swallows the failure.
		throw cause
	}
}

/** Emits the transform of the latest three combined values. */
internal suspend fun <R> FlowCollector<R>.emitCombined(
	transform: suspend (Any?, Any?, Any?) -> R,
	values: Array<Any?>
) {
	// The array must hold at least three values.
	emit(transform(values[0], values[1], values[2]))
}

/** Emits the transform of the latest two combined values. */
internal suspend fun <R> FlowCollector<R>.emitCombined(
	transform: suspend (Any?, Any?) -> R,
	values: Array<Any?>
) {
	emit(transform(values[0], values[1]))
}
