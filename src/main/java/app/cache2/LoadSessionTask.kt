/*
 * Collects the provider's flow for the session key, and SessionCollector pushes each emitted value
 * into the session's state.
 */
package app.cache2

import kotlinx.coroutines.flow.FlowCollector

internal class LoadSessionTask(private val provider: KeyedCache, private val session: Subscriber) {
    suspend fun run() {
        provider.fetch(session.key).collect(SessionCollector(session))
    }
}

internal class SessionCollector(
    private val recorder: Subscriber
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        recorder.state.emit(value)
    }
}
