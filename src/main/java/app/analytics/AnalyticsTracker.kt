package app.analytics

import app.audiobook.BookDao
import app.cash.sqldelight.async.coroutines.awaitAsList
import app.coroutine.TransactionApi
import app.database.AppDatabase
import app.functional.Failure
import app.functional.Success
import app.model.Event
import app.model.TimeReportData
import app.transaction.readTransaction
import app.transaction.writeTransaction
import co.touchlab.kermit.Logger
import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The listening-time reports (TimeReportService; PeriodicSaveCoroutine and DelayedFlushCoroutine
 * name it TimeReportTracker). While a book plays, PlaybackController.reportPlayback starts
 * [reportJob]: every 10 s PeriodicSaveCoroutine closes the open report with 10 s and opens the
 * next one, every sixth tick it saves the closed reports to the PlayDurationEvent table, and once
 * the server's next check-in ([delayMillis]) has passed it uploads the table. When playback stops
 * ([report]) the open report gets the time since it was opened, every report is saved and the
 * upload is scheduled for the next check-in ([flushJob]).
 *
 * The upload ([flush]) posts every stored event to `duration-events` (row ids included). The
 * answer sets the next check-in and lists the events the server refused with their errors; those
 * are marked (kept until their expiry and sent again), and the others are deleted.
 */
class AnalyticsTracker(
    private val api: ApiService,
    appDatabase: AppDatabase,
    transactionApi: TransactionApi,
    private val appPlatform: String,
    private val appVersion: String
) {
    val database = DependencyBundle(appDatabase, transactionApi)

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The 10-second report loop of the playing book; replaced under this object's lock. */
    var reportJob: Job? = null

    /** The upload scheduled when playback stopped. */
    var flushJob: Job? = null

    /** The book last reported as playing. */
    var currentBook: BookDao? = null

    /** Reports not saved yet; the last one is still open (its time keeps running). */
    val reports: MutableList<TimeReportData> = mutableListOf()

    /** Unix time in ms of the server's next check-in (next_checkin); before it nothing is uploaded by the ticks. */
    @Volatile
    var delayMillis: Double = 0.0

    /** Saving and uploading never overlap, so no event is deleted that the upload did not send. */
    private val storeLock = Mutex()

    /** An empty report of [book], opened now. */
    fun createReport(book: BookDao): TimeReportData =
        TimeReportData(TimeSpan.ZERO, book.bookId, book.activeProduct?.sku.orEmpty(), appPlatform, appVersion)

    /** Playback stopped (WatchTask): ends the report loop, saves every report and schedules the upload. */
    suspend fun report() {
        val job = synchronized(this) { reportJob.also { reportJob = null } }
        job?.cancelAndJoin()
        saveToDatabase(true)
        synchronized(this) {
            flushJob?.cancel()
            flushJob = scope.launch {
                DelayedFlushCoroutine(delayMillis - System.currentTimeMillis(), this@AnalyticsTracker)(this)
            }
        }
    }

    /**
     * Moves the reports to the PlayDurationEvent table: with [includeOpen] all of them, the open
     * last one closed with the time since it was opened; else all but the open one. Reports are
     * taken off the list at once, so a report opened meanwhile stays. Reports without time or
     * without a product are dropped.
     */
    suspend fun saveToDatabase(includeOpen: Boolean) {
        val saved = synchronized(this) {
            val open = reports.lastOrNull()
            if (includeOpen && open != null) {
                val elapsed = System.currentTimeMillis() - open.createdAt.unixMillis
                open.duration = TimeSpan(elapsed.coerceAtLeast(0.0))
            }
            val count = if (includeOpen) reports.size else reports.size - 1
            if (count <= 0) return
            val taken = reports.subList(0, count).toList()
            reports.subList(0, count).clear()
            taken
        }.filter { it.duration > TimeSpan.ZERO && it.sku.isNotEmpty() }
        if (saved.isEmpty()) return
        storeLock.withLock {
            writeTransaction(database.scope) { transaction ->
                saved.forEach { EventUploadCoroutine(database, it)(transaction) }
            }
        }
    }

    /** Uploads the stored events, then removes the accepted and the expired ones. */
    suspend fun flush() {
        storeLock.withLock {
            if (upload()) clear()
        }
    }

    /** Posts the stored events; false when there was none or the request failed. */
    suspend fun upload(): Boolean {
        val events = readTransaction(database.scope) {
            database.config.playbackDao().selectPlayDurationEvents().awaitAsList()
        }
        if (events.isEmpty()) return false
        val body = events.map {
            TimeReportData(TimeSpan(it.duration), it.bookId, it.bookSku, it.appPlatform, it.appVersion, DateTime(it.createdAt), it.id, it.error)
        }
        return when (val result = api.sendDurationEvents(body)) {
            is Success -> {
                delayMillis = result.value.nextUpdate.unixMillis
                processResults(result.value.events)
                true
            }
            is Failure -> {
                Logger.w("TimeReportService", null) { "duration-events upload failed: ${result.error}" }
                false
            }
        }
    }

    /** Marks the events the server refused. */
    suspend fun processResults(events: List<Event>) {
        for (event in events) {
            handleEvent(event)
        }
    }

    /** An event with errors is kept (until its expiry, or now when the server gives none) and sent again. */
    suspend fun handleEvent(event: Event) {
        val errors = event.error
        if (errors.isNullOrEmpty()) return
        writeTransaction(database.scope) {
            database.config.playbackDao().markEventError(errors.joinToString(", "), event.expires ?: DateTime.now(), event.rowId)
        }
    }

    /** Deletes the events the upload delivered and the refused ones past their expiry. */
    suspend fun clear() {
        writeTransaction(database.scope) {
            val dao = database.config.playbackDao()
            dao.deleteSuccessfulEvents()
            dao.deleteExpiredErrorEvents()
        }
    }
}
