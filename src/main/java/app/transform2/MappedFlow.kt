package app.transform2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [upstream] with the filter or mapping that [kind] selects in [TransformCollector] applied to
 * each value (the shrinker merged the app's Flow.map/filter flows into this one class).
 */
class MappedFlow(val upstream: Flow<*>, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(TransformCollector(collector, kind))
    }
}
