/*
 * Fetches a file's entry while holding saveMutex and validates it through the owner, releasing the
 * entry when that fails.
 */
package app.cache

import kotlinx.coroutines.NonCancellable
import app.download.DownloadedFile

class LockedUpdateJob(
	private val owner: CacheManager,
	private val request: DownloadedFile,
) {
	suspend operator fun invoke() {
		owner.saveMutex.lock()
		try {
			try {
				// A null fetch result skips loadValidated without error.
				owner.fetcher.fetch(request.id)?.let { fetched ->
					owner.loadValidated(request, fetched)
				}
			} catch (e: Throwable) {
				// On failure, release the fetched entry before rethrowing
				com.bumptech.glide.e_2.v1(NonCancellable) {
					owner.fetcher.release(request.id)
				}
				throw e
			}
		} finally {
			// Runs both on success and after the rethrow, so saveMutex is not left held.
			owner.saveMutex.unlock()
		}
	}
}
