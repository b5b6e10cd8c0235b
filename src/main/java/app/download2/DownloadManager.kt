/*
 * Tracks downloads run as WorkManager one-time work, keyed by work UUID in activeTasks, and turns
 * WorkManager state changes into download events on the command dispatcher. enqueue records a task
 * at once but wraps the real WorkManager call in a closure on requestChannel, so it runs only when
 * that channel is consumed, in send order. A collector started in init feeds every update for the
 * shared "DownloadableFile" tag into onWorkUpdate, which updates progress or drops finished tasks.
 * Most readers and writers of activeTasks and networkType hold mutex.
 */
package app.download2

import android.content.Context
import androidx.concurrent.futures.await
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.NetworkType as WorkNetworkType
import com.dorvevia.infrastructure.rest.file.AndroidPersistentDownloadClientWorker
import app.booksource.EventBus as CommandDispatcher
import app.transaction.currentTransaction
import app.download.DownloadFinishedEvent
import app.download.DownloadStateChangedEvent
import app.download.DownloadableFileId
import app.download.FilePath
import app.download.FileSize
import app.network.SimpleRequestData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.network.NetworkType
import app.progress.ProgressScope
import kotlinx.coroutines.launch
import app.progress.Progress
import app.coroutine.NestedTransactionBlock
import java.util.UUID
import kotlin.coroutines.coroutineContext

class DownloadManager(
    context: Context,
    val scope: ProgressScope,
    internal val commandDispatcher: CommandDispatcher
) : DownloadApi {
    /**
     * Maps each WorkManager request id to the file id, request and last reported progress; one
     * file may appear under several ids until removeTasksFor clears them.
     */
    internal val activeTasks = mutableMapOf<UUID, WorkData>()
    internal val mutex = Mutex()
    /**
     * Read by enqueue to choose the network constraint; new downloads require an unmetered network
     * until setNetworkType changes it.
     */
    private var networkType = NetworkType.Unmetered
    /**
     * Unlimited capacity, so send never suspends while the caller holds mutex, as in resumeWork.
     */
    internal val requestChannel = Channel<suspend () -> Unit>(capacity = Channel.UNLIMITED)

    init {
        // Every change to the tagged work reaches onWorkUpdate (progress, finished events).
        scope.launch {
            WorkManager.getInstance(context).getWorkInfosByTagFlow("DownloadableFile").collect { infos -> infos.forEach { onWorkUpdate(it) } }
        }
    }

    val workManager by lazy { WorkManager.getInstance(context) }

    internal suspend fun getActiveWorkInfos(id: DownloadableFileId): List<WorkInfo> {
        return workManager.getWorkInfosByTag("DownloadableFile-${id.value}").await()
            .filter { !it.state.isFinished }
    }

    /**
     * Updates for work not in activeTasks are ignored, so cancelled or replaced requests raise no
     * events.
     */
    internal suspend fun onWorkUpdate(workInfo: WorkInfo) {
        val workId = workInfo.id

        if (workInfo.state.isFinished) {
            val workData = activeTasks[workId] ?: return
            activeTasks.remove(workId)
            commandDispatcher.postEvent(DownloadStateChangedEvent(workData.id))

            if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                commandDispatcher.postEvent(DownloadFinishedEvent(workData.id))
            }
        } else {
            val activeTask = activeTasks[workId] ?: return
            // The worker reports its progress under the "progress" key.
            val progress = Progress(workInfo.progress.getInt("progress", 0))
            // Skips repeated reports of the same value, so a state-changed event is posted only
            // when progress actually moves.
            if (activeTask.progress == progress) return

            activeTasks[workId] = WorkData(activeTask.id, activeTask.inputData, progress)
            commandDispatcher.postEvent(DownloadStateChangedEvent(activeTask.id))
        }
    }

    /**
     * Any unfinished tagged work whose id is absent from activeTasks is cancelled, including old
     * requests that a re-enqueue has replaced.
     */
    override suspend fun cleanupFinishedWork() {
        mutex.withLock {
            // Pending work that is no longer tracked is cancelled.
            for (workInfo in getDownloadableWork()) {
                if (!activeTasks.containsKey(workInfo.id)) {
                    workManager.cancelWorkById(workInfo.id)
                }
            }
        }
    }

    /**
     * Not locked itself, because resumeWork calls it while already holding the non-reentrant
     * mutex.
     */
    override suspend fun enqueue(id: DownloadableFileId, request: DownloadRequest) {
        val networkRequestType = when (networkType) {
            NetworkType.Any -> WorkNetworkType.CONNECTED
            NetworkType.Unmetered -> WorkNetworkType.UNMETERED
        }

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(networkRequestType)
            .build()

        val inputData = Data.Builder()
            .putString("data", Json.encodeToString(SerializableData.Companion.serializer(), request))
            .build()

        // The per-file tag lets getActiveWorkInfos find one file's work; the shared tag feeds the
        // init collector and getDownloadableWork.
        val workRequestTag = "DownloadableFile-${id.value}"
        val workRequest = OneTimeWorkRequest.Builder(AndroidPersistentDownloadClientWorker::class.java)
            .addTag(workRequestTag)
            .addTag("DownloadableFile")
            .setConstraints(constraints)
            .setInputData(inputData)
            .build()

        // Drops earlier entries for the same file, so getProgress and getTotalSize count only the
        // newest request.
        removeTasksFor(id)
        activeTasks[workRequest.id] = WorkData(id, request, Progress(0))
        requestChannel.send {
            workManager.enqueue(workRequest)
            commandDispatcher.postEvent(DownloadStateChangedEvent(id))
        }
    }

    override suspend fun download(id: DownloadableFileId, request: SimpleRequestData, outputPath: FilePath) =
        ExecutionFlow(id, request, outputPath, this).execute()

    /**
     * Tracking is removed at once, so later updates from the old work are ignored by onWorkUpdate.
     */
    override suspend fun cancel(id: DownloadableFileId) {
        mutex.withLock { removeTasksFor(id) }
        // The work is cancelled in queue order, after any enqueue of the same file sent before.
        requestChannel.send {
            ProgressForwarder(this, id).forward()
            commandDispatcher.postEvent(DownloadStateChangedEvent(id))
        }
    }

    internal suspend fun getDownloadableWork(): List<WorkInfo> {
        return workManager.getWorkInfosByTag("DownloadableFile").await()
            .filter { !it.state.isFinished }
    }

    override suspend fun getNetworkType(): NetworkType = mutex.withLock {
        networkType
    }

    override suspend fun getProgress(id: DownloadableFileId): Progress? = mutex.withLock {
        activeTasks.values.find { it.id == id }?.progress
    }

    /**
     * Sums the expected byte counts of all tracked requests, e.g. two tasks expecting 100 and 250
     * bytes give 350.
     */
    override suspend fun getTotalSize(): FileSize = mutex.withLock {
        var totalVersionCode = FileSize.ZERO

        for (size in activeTasks.values.map { it.inputData.request.expectedNumberOfBytesReceived }) {
            totalVersionCode += FileSize(size)
        }

        totalVersionCode
    }

    /**
     * Runs without the lock; each resumeWork takes mutex separately per work item.
     */
    override suspend fun processPendingWork() {
        for (workInfo in getDownloadableWork()) {
            resumeWork(workInfo)
        }
    }

    /**
     * Re-enqueues a tracked task as a new request under the current network type; the old request
     * stays in WorkManager untracked until cleanupFinishedWork cancels it.
     */
    private suspend fun resumeWork(workInfo: WorkInfo) {
        mutex.withLock {
            val activeTask = activeTasks[workInfo.id] ?: return
            enqueue(activeTask.id, activeTask.inputData)
        }
    }

    /**
     * Throws unless called inside a NestedTransactionBlock; the callback runs only after that
     * transaction's after hooks fire, and hasWrites marks the block as writing.
     */
    override suspend fun registerCallback(callback: (DownloadApi) -> Unit) {
        val scope = currentTransaction(coroutineContext) as? NestedTransactionBlock ?: throw IllegalStateException()
        scope.hasWrites = true
        scope.afterHooks.add { callback(this) }
    }

    /**
     * Filtering first builds a separate map, so removing keys inside the loop does not modify the
     * map being iterated.
     */
    internal fun removeTasksFor(id: DownloadableFileId) {
        for (workData in activeTasks.filter { it.value.id == id }) {
            activeTasks.remove(workData.key)
        }
    }

    /**
     * Pending work is re-enqueued afterwards so its constraints follow the new type.
     */
    override suspend fun setNetworkType(type: NetworkType) {
        mutex.withLock {
            networkType = type
        }

        processPendingWork()
    }
}
