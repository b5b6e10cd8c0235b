/*
 * Counts references to downloaded files and deletes a file once it is marked for removal and
 * unreferenced. fetch adds a reference when the file exists, release drops one, and acquire
 * deletes an unreferenced file at once or marks it in loading for prepare to delete later.
 * acquire, release and fetch take the storage's per-id lock, then the mutex.
 */
package app.cache

import app.booksource.EventBus
import app.download.DownloadStateChangedEvent
import app.download.DownloadableFileId
import app.download.FilePath
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RefCountedCache(
    private val owner: PathResolver,
    private val expirationManager: EventBus
) {
    /**
     * Live references per id; the entry is removed rather than kept at zero.
     */
    private val refCounts = mutableMapOf<DownloadableFileId, Int>()
    /**
     * Ids marked for deletion while still referenced.
     */
    private val loading = mutableSetOf<DownloadableFileId>()
    private val mutex: Mutex = Mutex()

    // Deletes the file at once if nobody holds it, otherwise marks it for deletion on the last release.
    suspend fun acquire(id: DownloadableFileId) {
        (owner as FileStorage).lock.withLock(id) {
            mutex.withLock {
                if (id in refCounts) {
                    loading += id
                } else {
                    val path = (DownloadablePaths.downloadedPath(id))
                    (owner as FileStorage).delete2(path)
                    expirationManager.postEvent(DownloadStateChangedEvent(id))
                }
            }
        }
    }

    // Deletes a marked file once it is no longer referenced.
    suspend fun prepare(id: DownloadableFileId) {
        // Reads both collections without locking; release calls it while holding the mutex.
        // Example: one reference and marked, release removes the count, so the file is deleted
        // here.
        if (id in loading && id !in refCounts) {
            val path = (DownloadablePaths.downloadedPath(id))
            (owner as FileStorage).delete2(path)
            loading -= id
            expirationManager.postEvent(DownloadStateChangedEvent(id))
        }
    }

    suspend fun finishLoading(id: DownloadableFileId) {
        mutex.withLock {
            loading -= id
        }
    }

    suspend fun release(id: DownloadableFileId) {
        (owner as FileStorage).lock.withLock(id) {
            mutex.withLock {
                // Example: a count of 2 becomes 1 and a count of 1 removes the entry; an id with
                // no count is left unchanged.
                refCounts[id]?.let {
                    if (it > 1) {
                        refCounts[id] = it - 1
                    } else {
                        refCounts -= id
                    }
                }
                prepare(id)
            }
        }
    }

    // Returns the downloaded file and counts a reference to it, or null if it does not exist.
    suspend fun fetch(id: DownloadableFileId): FilePath? {
        var path: FilePath? = null
        (owner as FileStorage).lock.withLock(id) {
            val candidate = (DownloadablePaths.downloadedPath(id))
            path = candidate.takeIf { (owner as FileStorage).exists2(it) }
            mutex.withLock {
                // A missing file also clears any stale count and deletion mark for the id.
                if (path != null) {
                    refCounts[id] = (refCounts[id] ?: 0) + 1
                } else {
                    refCounts -= id
                    loading -= id
                }
            }
        }
        return path
    }

}
