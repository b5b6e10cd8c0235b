/*
 * Defers calling the host's pair handler with the stored context and item.
 */
package app.pipeline

internal class PipelineBinaryInvoke(
    private val host: PipelineHost,
    private val context: Any?,
    private val item: Any?,
) {
    suspend operator fun invoke(): Any? = host.pairHandler.invoke(context, item)
}
