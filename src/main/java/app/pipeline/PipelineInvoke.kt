/*
 * Defers calling the host's handler on a stored item, returning its result.
 */
package app.pipeline

internal class PipelineInvoke(
    private val host: PipelineHost,
    private val item: Any?,
) {
    suspend operator fun invoke(): Any? = host.handler.invoke(item)
}
