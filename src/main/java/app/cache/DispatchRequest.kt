/*
 * Releases the fetcher's entry for the downloaded file's id when invoked.
 */
package app.cache

import app.download.DownloadedFile

class DispatchRequest(
	private val owner: CacheManager,
	private val request: DownloadedFile,
) {
	suspend operator fun invoke() {
		owner.fetcher.release(request.id)
	}
}
