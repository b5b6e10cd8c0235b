/*
 * Runs the owner's runBlock once, adding no locking of its own.
 */
package app.cache2

internal class DrainQueueTask(private val owner: Broadcaster) {
    suspend fun run() {
        owner.runBlock()
    }
}
