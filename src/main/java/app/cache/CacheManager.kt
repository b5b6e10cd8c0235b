/*
 * Checks downloaded files against their expected MD5 hash and keeps at most one background job per
 * file id. prefetch launches a job in the progress scope under the mutex, first dropping finished
 * jobs and then skipping ids that still have one; cancelJob removes and cancels a job under the
 * same mutex. writeEntry hashes the not-verified copy and either moves it to the downloaded path,
 * or deletes it and posts a HashMismatchEvent. loadValidated hashes a given path, calls acquire on
 * the fetcher when the hash differs, and then runs writeEntry even if it was cancelled.
 */
package app.cache

import app.booksource.EventBus
import app.download.DownloadHash
import app.download.DownloadStateChangedEvent
import app.download.DownloadableFile
import app.download.DownloadableFileId
import app.download.DownloadedFile
import app.download.FilePath
import app.download.FileSize
import app.events.HashMismatchEvent
import app.progress.ProgressScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.security.MessageDigest
import kotlin.coroutines.coroutineContext

class CacheManager(
    internal val storage: PathResolver,
    internal val fetcher: RefCountedCache,
    internal val scope: ProgressScope,
    private val sink: EventBus,
) {
    /**
     * Jobs keyed by file id, read and changed only while holding mutex.
     */
    private val jobs = LinkedHashMap<DownloadableFileId, Job>()
    private val mutex = Mutex()
    internal val loadMutex = Mutex()
    internal val saveMutex = Mutex()

    /**
     * The finally block runs writeEntry under NonCancellable so the pending file is still checked
     * when cancellation interrupts the hash, including the CancellationException thrown by
     * ensureActive in computeDigest.
     */
    internal suspend fun loadValidated(file: DownloadedFile, path: FilePath) {
        try {
            val result = computeDigest(file, path)
            if (!result.first) {
                fetcher.acquire(file.id)
            }
        } finally {
            withContext(NonCancellable) {
                writeEntry(file)
            }
        }
    }

    // Moves a verified download to its final place, or drops it and reports the mismatch.
    internal suspend fun writeEntry(file: DownloadableFile) {
        // Without a not-verified copy there is nothing to move or delete, and no event is posted.
        if (!(storage as FileStorage).exists2(DownloadablePaths.notVerifiedPathOf(file))) return
        val result = computeDigest(file, DownloadablePaths.notVerifiedPathOf(file))
        if (result.first) {
            (storage as FileStorage).move(DownloadablePaths.notVerifiedPathOf(file), DownloadablePaths.downloadedPath(file.id))
        } else {
            val filesDir = (storage as FileStorage).context.filesDir
            // File.length gives 0 for an empty or missing file, which becomes a null size instead
            // of FileSize(0).
            val size = FileStorage.resolveFile(filesDir, DownloadablePaths.notVerifiedPathOf(file)).length().let { if (it > 0L) FileSize(it) else null }
            (storage as FileStorage).delete2(DownloadablePaths.notVerifiedPathOf(file))
            val evt = HashMismatchEvent(file, result.second, size)
            sink.postEvent(evt)
        }
        // Posted after a move and after a mismatch alike, so listeners refresh in both cases.
        sink.postEvent(DownloadStateChangedEvent(file.id))
    }

    suspend fun cancelJob(id: DownloadableFileId) {
        mutex.withLock {
            // Taking the entry out of the map lets a later prefetch for this id start a new job.
            jobs.remove(id)?.cancel()
        }
    }

    /**
     * Returns whether the computed hash equals file.hash, together with that hash; a missing file
     * is hashed as empty input.
     */
    private suspend fun computeDigest(file: DownloadableFile, path: FilePath): Pair<Boolean, DownloadHash> {
        val digest = MessageDigest.getInstance("MD5") // the hash the track list gives is its "md5" (TrackDTO)
        val context = coroutineContext
            val buf = ByteArray(16384)
            val localFile = FileStorage.resolveFile((storage as FileStorage).context.filesDir, path).takeIf { it.exists() }
            if (localFile != null) {
                localFile.inputStream().use { input ->
                    while (true) {
                        val read = input.read(buf)
                        if (read <= 0) break
                        // Only the bytes just read are hashed: a final read of 100 bytes copies
                        // 100 bytes rather than the whole 16384-byte buffer.
                        digest.update(if (read < buf.size) buf.copyOf(read) else buf)
                        // Stop reading once the caller is cancelled
                        if (!context.isActive) break
                    }
                }
            }
            // Throws when cancellation ended the loop early, so a partial hash is never compared.
            context.ensureActive()
            val hash = DownloadHash(bytesToHex(digest.digest()))
        val result = file.hash == hash
        return Pair(result, hash)
    }

    /**
     * Writes two lowercase hex digits per byte, high nibble first: byte -1 masks to 255 and
     * becomes "ff", byte 10 becomes "0a".
     */
    private fun bytesToHex(bytes: ByteArray): String {
        val hexArray = "0123456789abcdef".toCharArray()
        val resultChars = CharArray(bytes.size * 2)
        bytes.forEachIndexed { index, byte ->
            val intValue = byte.toInt() and 0xFF 
            resultChars[index * 2] = hexArray[intValue ushr 4]
            resultChars[index * 2 + 1] = hexArray[intValue and 0x0F]
        }
        return String(resultChars)
    }

    suspend fun prefetch(file: DownloadableFile) {
        mutex.withLock {
            val map = jobs
                // Dropping finished or failed jobs lets the same file be prefetched again later.
                val toRemove = map.filter { !it.value.isActive }
                toRemove.forEach { map.remove(it.key) }
            if (map.containsKey(file.id)) return
            map[file.id] = scope.launch { UpdateWithLock(this@CacheManager, file)() }
        }
    }
}
