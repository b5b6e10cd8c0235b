package app.progress

import app.booksource.EventBus

/**
 * What a ProgressScope task does with a failure before it is retried (RetryWithDelay's onError):
 * kind 1 reports it on the event bus [target] as an ErrorEvent.
 */
class ProgressCallback(val kind: Int, val target: Any?) : suspend (Throwable) -> Any? {
    override suspend fun invoke(error: Throwable): Any? = when (kind) {
        1 -> (target as EventBus).postError(error)
        else -> throw IllegalArgumentException("No progress callback of kind $kind")
    }
}

/** Launches [action] in this scope, retried with growing pauses and each failure reported. */
@Suppress("UNCHECKED_CAST")
fun ProgressScope.launchProgress(action: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) =
    // A suspend lambda is a Function2 (receiver, continuation) on the JVM, as the Java method takes it.
    ProgressScope.launchProgress(this, action as Function2<Any?, Any?, Any?>)
