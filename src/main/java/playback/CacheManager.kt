/*
 * Maps a downloadable file to the absolute path of its stored entry and defers releasing that
 * entry. resolvePath flushes the previous pendingWrite, then under the shared mutex looks up the
 * id, records it as pendingWrite and builds the path under filesDir. flushPendingWrite clears that
 * id and hands it to CacheWriteCoroutine, which uses the same mutex, pendingWrite and timeout.
 */
package playback

import app.cache.DownloadHandler
import app.cache.FileStorage
import app.cache.PathResolver
import app.download.CacheStore
import app.download.DownloadableFile
import app.download.DownloadableFileId
import app.progress.ProgressScope
import kotlin.time.Duration.Companion.seconds

class CacheManager(
    val store: CacheStore,
    val fileLocator: PathResolver,
    val scope: ProgressScope,
) {
    val mutex = kotlinx.coroutines.sync.Mutex()
    val timeout = 15.seconds
    var pendingWrite: DownloadableFileId? = null

    suspend fun resolvePath(file: DownloadableFile?): String? {
        // This call comes before the lock because flushPendingWrite takes the same non-reentrant
        // Mutex itself; it also runs when file is null.
        flushPendingWrite()
        file ?: return null

        mutex.lock(null)
        try {
            val entry = (store as DownloadHandler).dao.fetch(file.id) ?: return null
            pendingWrite = file.id
            val storage = fileLocator as FileStorage
            return FileStorage.resolveFile(storage.context.filesDir, entry).absolutePath
        } finally {
            mutex.unlock(null)
        }
    }

    suspend fun flushPendingWrite() {
        mutex.lock(null)
        val snapshot = try {
            pendingWrite.also { pendingWrite = null }
        } finally {
            mutex.unlock(null)
        }
        if (snapshot == null) {
            return
        }

        val cache = this
        // Launches the delayed release of the previously resolved entry.
        com.bumptech.glide.e_2.P0(scope, null, null, { CacheWriteCoroutine(cache, snapshot).invoke() }, 3)
    }
}
