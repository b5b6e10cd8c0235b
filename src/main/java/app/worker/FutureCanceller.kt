/*
 * Cancels the wrapped Future for any cause, without interrupting a task that is running.
 */
package app.worker

import java.util.concurrent.Future

class FutureCanceller(private val future: Future<*>) : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
        future.cancel(false)
    }
}
