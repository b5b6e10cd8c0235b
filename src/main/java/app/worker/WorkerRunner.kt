/*
 * Runs the worker's doWork and completes its future with the result, or with any Throwable thrown,
 * cancellation included.
 */
package app.worker

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

class WorkerRunner(private val worker: CoroutineWorker) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val result = worker.doWork()
            worker.future.set(result)
        } catch (e: Throwable) {
            worker.future.setException(e)
        }
    }
}
