/*
 * Wraps a suspend function so it can be invoked like an object.
 */
package app.pipeline

internal class PipelineForward(
    private val forwarder: suspend (Any?) -> Any?,
) {
    suspend operator fun invoke(item: Any?): Any? = forwarder(item)
}
