/*
 * Pushes locally queued bookmark commands to the server, then starts the follow-up pipelines once
 * nothing is pending. The submit methods loop on hasPending or processAll. Each pass reads the
 * stored commands, launches storeCall for each of them concurrently, and reports whether that read
 * found any, so a loop ends only when a read comes back empty. handleEvent maps each command to a
 * server call, then runs clearCall in a write transaction, which is skipped when the network is
 * unavailable. After its loop, submitWhenReady feeds retryQueue a product and user pair, and
 * submitAll feeds pendingQueue the user.
 */
package app.sync4

import app.rest.BookApiService
import app.book.BookProductId
import app.book.RequestSource
import app.bookmark.BookmarkNoteDTO
import app.bookmark.WorkSpecMapper
import app.bookmark2.BookmarkCommand
import app.bookmark2.BookmarkRepository
import app.bookmark2.CartSyncer
import app.bookmark2.CreateBookmarkCommand
import app.bookmark2.DeleteBookmarkCommand
import app.bookmark2.PipelineCoroutine
import app.bookmark2.UpdateNoteCommand
import app.configuration.Configuration2
import app.coroutine.TransactionApi
import app.download.sync.SyncDownloadAction
import app.network.error.ClientErrorException
import app.network.error.NetworkUnavailableException
import app.pipeline.PipelineHost
import app.pipeline.PipelineStep
import app.pipeline.SuspendCallback
import app.progress.ProgressScope
import app.transaction.readTransaction
import app.transaction.writeTransaction
import app.user.UserId
import bookmarks.BookmarkEventHandler
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class SyncRepository(
    internal val settings: RequestSource,
    val store: CartSyncer,
    internal val resolver: BookmarkRepository,
    internal val dispatcher: WorkSpecMapper,
    @JvmField internal val repository: Configuration2,
    internal val clock: ProgressScope,
    private val scope: TransactionApi,
): BookmarkEventHandler {

    /**
     * Its decoder casts each input to UserId, so process must receive a UserId, as submitAll
     * passes.
     */
    private val pendingQueue = PipelineHost(
        decoder = { loadEntry(it as UserId) },
        config = NoopAction(2, null) as SuspendCallback<Any?>,
        varPropsGetter = PipelineCoroutine(this),
        decoderDymificProp = FalsePredicate(2, null) as SuspendCallback<PipelineStep>,
        varPropsSetter = IsTokenStale(this, null) as SuspendCallback<PipelineStep>,
        singleSetter = DisabledPredicate(2, null) as SuspendCallback<PipelineStep>,
        clock = clock,
        repo = scope
    )
    /**
     * The cast to Pair is unchecked at runtime because of erasure, so the elements only fit if the
     * input is built like submitWhenReady's Pair(product, user).
     */
    private val retryQueue = PipelineHost(
        decoder = { handlePair(it as Pair<BookProductId, UserId>) },
        config = IdleAction(2, null) as SuspendCallback<Any?>,
        varPropsGetter = SyncDownloadAction(this),
        decoderDymificProp = NeverValidPredicate(2, null) as SuspendCallback<PipelineStep>,
        varPropsSetter = IsTokenExpired(this, null) as SuspendCallback<PipelineStep>,
        singleSetter = AlwaysFalsePredicate(2, null) as SuspendCallback<PipelineStep>,
        clock = clock,
        repo = scope
    )

    internal val lock = SyncLock()

    /**
     * Example: a first pass reads three commands and returns true; the loop ends on the first
     * later pass whose read finds none, and only then does the pair go to retryQueue.
     */
    suspend fun submitWhenReady(u: BookProductId, a: UserId){
        // Repeat until no pending entries remain for this product.
        do {}
        while (hasPending(u,a))
        retryQueue.process(Pair(u, a))
    }

    suspend fun submitAll(a: UserId)
    {
        // Repeat until no product of this user has pending entries.
        do {}
        // processAll is true while any of the user's products had commands in the latest pass.
        while (processAll(a))
        pendingQueue.process(a)
    }

    override suspend fun handleEvent(p: BookmarkCommand)
    {
        try {
            when (p) {
                is CreateBookmarkCommand ->
                    dispatcher.enqueue(p.bookmark)
                is UpdateNoteCommand -> {
                    val bookmark = p.bookmark
                    // A new BookApiService is built from dispatcher.store on each call, and the
                    // note is sent under the bookmark's product id.
                    BookApiService(dispatcher.store)
                        .updateBookmarkNote(bookmark.trackId.bookProductId,
                            bookmark.id,
                            BookmarkNoteDTO(bookmark.note.value))
                }
                is DeleteBookmarkCommand ->
                    BookApiService(dispatcher.store).deleteBookmark(p.bookProductId, p.id.value)
            }
        }
        catch (e: NetworkUnavailableException) {
            // Rethrown as is, so it fails hasPending's scope; hasPending turns it into a cancellation.
            throw e
        }
        catch(e:ClientErrorException){}
        // Reached after success or a swallowed ClientErrorException, so a command the server
        // rejects is cleared rather than retried; a network outage skips this line.
        writeTransaction(scope) { clearCall(p) }
    }

    suspend fun hasPending(u: BookProductId, a: UserId) = readTransaction(scope) { writeEntry(u, a) }.run {
        // coroutineScope returns only after every child started inside it completes. An outage ends
        // the submit loops as a cancellation, with the original as cause, not as a failure; the
        // commands stay pending for the next sync.
        try {
            // If one child fails, coroutineScope cancels the others and rethrows.
            coroutineScope { for (command in this@run) launch { storeCall(command) } }
        } catch (e: NetworkUnavailableException) {
            // On the JVM this is the same type that coroutines treat as cancellation, and
            // initCause keeps the outage reachable.
            throw CancellationException(e.toString()).apply { initCause(e) }
        }
        // True means commands existed when this pass started, not that any remain; the callers'
        // loops re-read to find out.
        this.isNotEmpty()
    }
    /**
     * hasPending comes first in the fold so every product is sent even after one returned true.
     * Example: product A has commands and B has none, so false becomes true, stays true, and both
     * are processed.
     */
    suspend fun processAll(alog: UserId)= readTransaction(scope) { fetchEntry(alog) }.fold(false) { t, u ->
        hasPending(u, alog) || t
    }

}
