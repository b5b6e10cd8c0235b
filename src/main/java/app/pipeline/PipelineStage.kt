/*
 * Defers calling host.stage with the stored cancel value and enqueue callback.
 */
package app.pipeline

internal class PipelineStage(
    private val host: PipelineHost,
    private val cancel: Any?,
    private val enqueue: SuspendCallback<Any?>,
) {
    suspend operator fun invoke() {
        host.stage(cancel, enqueue)
    }
}
