package app.core

import app.network.error.NetworkUnavailableException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

/**
 * The one member of the shrinker-merged MultiHandler that app code calls (MultiHandler.kt is left
 * out: the rest of it is Glide's and OkHttp's code, and its error mapping is in
 * app/requests/RequestErrors.kt). RangedDownloader asks it whether a failed download may be
 * retried.
 */
object MultiHandler {
    @JvmStatic
    suspend fun isRetryable(throwable: Throwable): Boolean {
      return when {
        // Cancellation is checked first and is never retried.
        throwable is CancellationException -> false
        !coroutineContext.isActive -> false
        throwable is NetworkUnavailableException -> false
        else -> !(throwable is IllegalStateException && throwable.message?.contains("Calls to setForegroundAsync() must complete before", ignoreCase = false) == true)
          && !(throwable is IllegalStateException && throwable.message?.contains("Calls to setProgressAsync() must complete before", ignoreCase = false) == true)
      }
    }
}
