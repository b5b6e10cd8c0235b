/*
 * Wraps a suspending lambda so its call can be passed as a method reference.
 */
package app.download2

class DelegatingAction(private val action : suspend () -> Unit) {
    suspend fun run() {
        action.invoke()
    }
}
