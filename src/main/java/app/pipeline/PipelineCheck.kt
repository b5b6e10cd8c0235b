/*
 * Defers running the host's check against a stored value.
 */
package app.pipeline

internal class PipelineCheck(
    private val host: PipelineHost,
    private val other: Any?,
) {
    suspend operator fun invoke() {
        host.check(other)
    }
}
