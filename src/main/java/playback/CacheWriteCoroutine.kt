package playback

import app.cache.DownloadHandler
import app.download.DownloadableFileId

class CacheWriteCoroutine(
    private val cache: CacheManager,
    private val pendingId: DownloadableFileId,
) {
    suspend operator fun invoke() {
        wp.l0.b(cache.timeout)

        cache.mutex.lock(null)
        // The paired calls on the shared cache.mutex also bracket CacheManager's reads and writes
        // of pendingWrite.
        try {
            // Only release the entry if it was not requested again during the delay.
            if (pendingId != cache.pendingWrite) {
                (cache.store as DownloadHandler).dao.release(pendingId)
            }
        } finally {
            cache.mutex.unlock(null)
        }
    }
}
