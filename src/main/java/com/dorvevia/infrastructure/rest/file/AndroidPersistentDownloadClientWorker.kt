/*
 * Runs as a WorkManager coroutine worker that reads a serialized download request from its input
 * data, streams the response into a temporary file in the cache directory and then moves that file
 * to the request's output path. doWork drives downloadToTempFile, which starts a foreground
 * notification and hands off to downloadFile, which first streams chunks to disk and then stores
 * the result. Each chunk passes through reportProgress, which updates both the work progress and
 * the notification. The move runs under a per-request mutex taken from the file storage.
 */
package com.dorvevia.infrastructure.rest.file

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.booksource.EventBus
import app.download2.ByteChunk
import app.download2.DownloadNotificationJob
import app.download2.DownloadRequest
import app.download2.ForegroundNotifier
import app.download2.NotificationHolder as DownloadWorkerNotificationManager
import app.download2.RangedDownloader
import app.cache.FileStorage
import app.cache.ensureFreeSpace
import app.download.FilePathCompanion
import app.download.FileSize
import app.error.DownloadException
import app.network.error.NetworkException
import app.progress.Progress
import app.service.ErrorClassifier.isReportable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class AndroidPersistentDownloadClientWorker(
    private val context: Context,
    private val httpClientForLargeDownloads: RangedDownloader,
    private val fileStorage: FileStorage,
    private val eventBus: EventBus,
    val downloadWorkerNotificationManager: DownloadWorkerNotificationManager,
    private val params: WorkerParameters
): CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            downloadFileSafely()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so WorkManager sees the work as stopped instead of having
            // it turned into a failure result.
            throw e
        } catch (e: Throwable) {
            if (isReportable(e)) {
                // runCatching is used because reading the input may itself be what failed; the
                // file name in the message is then simply left out.
                val downloadRequest = runCatching { readTaskInput() }.getOrNull()
                val fileName = downloadRequest?.request?.userFacingName?.let { "of $it " } ?: ""
                val errorMessage = "Downloading $fileName" + "failed:\n" +
                    (e.message ?: e::class.simpleName)
                val temporaryRetryable = DownloadException(errorMessage, e)

                eventBus.postError(temporaryRetryable)
            }

            // Network errors let WorkManager schedule another attempt, while every other error
            // ends the work for good.
            if (e is NetworkException) Result.retry()
            else Result.failure()
        }
    }

    private suspend fun downloadFileSafely() =
         downloadToTempFile()

    private suspend fun downloadToTempFile(): Result {
        // The notification job is started under NonCancellable so its setup still completes if the
        // worker is being cancelled.
        val notificationJob = withContext(NonCancellable) {
            DownloadNotificationJob(this@AndroidPersistentDownloadClientWorker)(this)
        }
        val downloadRequest = readTaskInput()
        // The finally block below deletes this file whether downloading and storing succeed, throw
        // or are cancelled.
        val tempFile = File.createTempFile("DownloadableFile", null, context.cacheDir)

        return try {
            downloadFile(downloadRequest, tempFile, notificationJob)
        }
        finally {
            tempFile.delete()
        }
    }

    /**
     * The stream opens in append mode, but the temp file was just created empty, so writing starts
     * at byte zero.
     */
    private suspend fun streamToFile(
        downloadRequest: DownloadRequest,
        tempFile: File,
        notificationJob: ForegroundNotifier
    ) = FileOutputStream(tempFile, true).use { tempStream ->
        downloadToStream(downloadRequest, tempStream, notificationJob)
    }

    private suspend fun downloadToStream(
        downloadRequest: DownloadRequest,
        tempStream: FileOutputStream,
        notificationJob: ForegroundNotifier
    ) {
        try {
            // The expected size is checked against free space before any bytes are requested.
            fileStorage.ensureFreeSpace(downloadRequest.outputPath, FileSize(downloadRequest.request.expectedNumberOfBytesReceived))

            // Holds the last reported percentage so that reportProgress can skip chunks that do
            // not change it.
            var copied = Progress(0)
            httpClientForLargeDownloads.downloadSafely(downloadRequest.request) { chunk ->
                tempStream.write(chunk.bytes)
                copied = reportProgress(chunk, notificationJob, copied)
            }
        }
        catch (e: IOException) {
            // check storage for at least 1 MiB before rethrowing
            fileStorage.ensureFreeSpace(downloadRequest.outputPath, FileSize(1048576L))
            // The original IOException is rethrown unless the space check above throws first.
            throw e
        }
    }

    private suspend fun storeFile(downloadRequest: DownloadRequest, tempFile: File): Result {
        val key = downloadRequest.id
        val keyedLocks = fileStorage.lock
        // The lock is keyed by request id and shared through fileStorage, so stores for the same
        // id run one after another.
        val mutex = keyedLocks.getOrCreate(key) { Mutex() } as Mutex
        try {
            mutex.withLock {
                // The return exits storeFile from inside the inline withLock, skipping the move,
                // and the finally block still releases the key.
                if (stopReason != WorkInfo.STOP_REASON_NOT_STOPPED) return Result.failure()

                // The path is made relative to filesDir, or the file's own path is kept when no
                // relative path exists.
                val relativePath = tempFile.relativeToOrSelf(context.filesDir).path
                val relativeFile = FilePathCompanion.parse(relativePath)
                fileStorage.move(relativeFile, downloadRequest.outputPath)
            }
        } finally {
            keyedLocks.release(key)
        }
        return Result.success()
    }

    fun readTaskInput(): DownloadRequest {
        val taskInputName = "data"
        val data = params.inputData.getString(taskInputName)
            ?: throw IllegalStateException("Task input data not found. Try restarting the app.")
        // The JSON is decoded as SerializableData and cast, so any other subtype throws a
        // ClassCastException here.
        val downloadRequest = Json.decodeFromString(app.download2.SerializableData.Companion.serializer(), data) as DownloadRequest
        return downloadRequest
    }

    private suspend fun downloadFile(
        downloadRequest: DownloadRequest,
        tempFile: File,
        notificationJob: ForegroundNotifier
    ) : Result {
        streamToFile(downloadRequest, tempFile, notificationJob)
        return storeFile(downloadRequest, tempFile)
    }

    private suspend fun reportProgress(
        chunk: ByteChunk,
        notificationJob: ForegroundNotifier,
        previous: Progress
    ): Progress {
        // The percentage is truncated: offset 1023 of length 2048 gives 49.95, which becomes 49.
        val progress = (chunk.offset.toDouble() / chunk.length * 100).toInt()

        return Progress(progress).also { newProgress ->
            if (newProgress != previous) {
                // update only when percentage changes
                setProgress(workDataOf("progress" to progress))
                // The foreground notification is rebuilt with the new percentage.
                notificationJob.setForeground(notificationJob.createForegroundInfo(progress))
            }
        }
    }

    companion object {
        const val INITIAL_PROGRESS = 0
    }
}
