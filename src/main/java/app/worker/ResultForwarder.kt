package app.worker

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

class ResultForwarder(
    private val owner: ResultHolder,
    private val worker: CoroutineWorker,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val target = owner
        // The worker provides no foreground information of its own.
        val info: Any? = throw IllegalStateException("Not implemented")
        target.pendingResult.set(info)
    }
}
