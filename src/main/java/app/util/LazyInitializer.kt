package app.util

import android.util.Log
import app.booksource.EventBus
import app.progress.ProgressScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The value a lazy property is initialised with, chosen by [kind]. Kind 3 is the coroutine scope
 * of a ProgressScope ([owner]): background work on Dispatchers.Default under a SupervisorJob, so
 * one failed task leaves the others running; a failure no one caught is reported on the event
 * bus (ErrorEvent) instead of reaching the thread.
 */
class LazyInitializer(val kind: Int, val owner: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        3 -> {
            val progressScope = owner as ProgressScope
            lateinit var scope: CoroutineScope
            val handler = CoroutineExceptionHandler { _, error ->
                scope.launch(NonCancellable) {
                    try {
                        (progressScope.request.value as EventBus).postError(error)
                    } catch (e: Throwable) {
                        Log.e("ProgressScope", "A background failure could not be reported", e)
                    }
                }
            }
            scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + handler)
            scope
        }
        else -> throw IllegalArgumentException("No lazy initializer of kind $kind")
    }
}
