/*
 * Pushes a user's pending finished-state entries to the server and deletes each one locally once
 * it has been handled. syncPages repeats syncBatch until a batch comes back empty, then finishes
 * the pipeline for that user. syncBatch reads a batch in one transaction and pushes its entries
 * one at a time, and each deletion runs in a transaction of its own. Network failures become
 * cancellations, server errors still delete the entry, and any other error propagates. A single
 * queued book goes straight to the download repository.
 */
package app.sync3

import app.book.UserBook
import app.sync4.SyncLock
import app.configuration.Configuration2
import app.coroutine.TransactionApi
import app.bookmark2.PipelineCoroutine
import app.book.DownloadQueue
import app.download.sync.DownloadRepository
import app.download.sync.DownloadableBookSource
import app.download.sync.UserBookWal
import app.network.error.NetworkException
import app.network.error.ServerErrorException
import app.pipeline.PipelineHost
import app.pipeline.PipelineStep
import app.pipeline.SuspendCallback
import app.progress.ProgressScope
import app.rest.BookApiService
import app.rest.IsFinishedDTO
import app.session2.BookListLoader
import app.sync4.DisabledPredicate
import app.sync4.FalsePredicate
import app.sync4.NoopAction
import app.transaction.inTransaction
import app.user.UserId
import java.util.concurrent.CancellationException

class SyncManager(
    override val source: DownloadRepository,
    val repository: DownloadableBookSource,
    val cache: BookListLoader,
    @JvmField val index: Configuration2,
    @JvmField val clock: ProgressScope,
    val dispatcher: TransactionApi,
) : DownloadQueue {

    /**
     * The fetch callback casts its key to UserId, so any other key type makes it throw.
     */
    val pipeline = PipelineHost(
        { SyncFetchContinuation(this).invoke(it as UserId) },
        NoopAction(2, null) as SuspendCallback<Any?>,
        PipelineCoroutine(this),
        FalsePredicate(2, null) as SuspendCallback<PipelineStep>,
        Preferences(this),
        DisabledPredicate(2, null) as SuspendCallback<PipelineStep>,
        clock,
        dispatcher,
    )

    /**
     * Holds the per-user mutexes that let only one page sync run for a user at a time.
     */
    internal val lock = SyncLock()

    // Pushes pending entries until none are left, then finishes the pipeline for the user.
    internal suspend fun syncPages(userId: UserId) {
        // The loop ends only when syncBatch reports an empty batch, so each pass must shrink the
        // pending set.
        do {
            val updated = syncBatch(userId)
        } while (updated)
        // This is reached only when no exception escapes the loop.
        pipeline.finish(userId)
    }

    override suspend fun execute(userBook: UserBook) {
        source.updateDownload(userBook)
    }

    /**
     * For example, a batch of 3 pushed entries returns true and the loop runs another pass, while
     * an empty batch returns false.
     */
    suspend fun syncBatch(userId: UserId): Boolean {
        val wals = inTransaction(dispatcher, SyncWaitContinuation(this, userId)::invoke)
        for (wal in wals) {
            // An exception from any entry stops the rest of the batch.
            pushWal(wal)
        }
        return wals.isNotEmpty()
    }

    suspend fun pushWal(wal: UserBookWal) {
        try {
            val id = wal.userBookId
            BookApiService(cache.source).setBookFinished(id.bookProductId, IsFinishedDTO(wal.isFinished))
        } catch (e: Throwable) {
            if (e is NetworkException) {
                // The cause is kept, and coroutine callers handle the result as a cancellation
                // rather than a failure.
                val cancellation = CancellationException(e.toString())
                cancellation.initCause(e)
                throw cancellation
            }
            // A rejected entry is dropped like a pushed one.
            if (e !is ServerErrorException) {
                throw e
            }
        }
        // This runs only after a successful push or a ServerErrorException.
        inTransaction(dispatcher, SyncLoadContinuation(this, wal)::invoke)
    }
}
