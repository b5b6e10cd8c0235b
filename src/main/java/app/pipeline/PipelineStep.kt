package app.pipeline

import kotlinx.datetime.Instant

/**
 * What a [PipelineHost] knows about one key: when its data was last fetched from the server and
 * written ([timestamp]; null when it never was in this run of the app). The host's predicates
 * (stale, invalid, disabled) are asked about this record.
 */
class PipelineStep(@JvmField val timestamp: Instant?) {
    override fun equals(other: Any?): Boolean = other is PipelineStep && other.timestamp == timestamp

    override fun hashCode(): Int = timestamp?.hashCode() ?: 0

    override fun toString(): String = "PipelineStep(timestamp=$timestamp)"
}
