package app.library

import app.http.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex

class ShelfSession(val repository: ApiClient) {
    suspend operator fun invoke(scope: CoroutineScope): Any {
        val logger: Mutex = BookSharedState.logger
        // Under the lock: wait for the previous load, then start and publish a new one.
        logger.lock(null)
        // The finally block releases the lock even if the join or the launch throws.
        val shared = try {
            BookSharedState.repository?.join()
            val deferred = scope.async { ShelfFetcher(repository)(this) }
            BookSharedState.repository = deferred
            deferred
        } finally {
            logger.unlock(null)
        }
        // This waits outside the lock, so the next caller can queue its load without holding the
        // mutex.
        return shared.await()
    }
}
