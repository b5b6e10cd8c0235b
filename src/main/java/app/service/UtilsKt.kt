package app.service

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

/**
 * kotlinx.coroutines functions under the names the Java callers use. Each member calls the
 * library function it stands for.
 */
object UtilsKt {
    /** flow.transformLatest(transform): a channel flow that restarts transform on each new value. */
    @JvmStatic
    fun createChannelFlow(flow: Flow<Any?>, transform: suspend FlowCollector<Any?>.(Any?) -> Unit): Flow<Any?> =
        flow.transformLatest(transform)

    /** SupervisorJob(). */
    @JvmStatic
    fun createEmptyJob(): CompletableJob = SupervisorJob()

    /** flow.stateIn(scope, started, initialValue). */
    @JvmStatic
    fun collectInCoroutine(flow: Flow<Any?>, scope: CoroutineScope, started: SharingStarted, initialValue: Any?): StateFlow<Any?> =
        flow.stateIn(scope, started, initialValue)

    /** combine(first, second, transform). */
    @JvmStatic
    fun combineFlows(first: Flow<Any?>, second: Flow<Any?>, transform: suspend (Any?, Any?) -> Any?): Flow<Any?> =
        combine(first, second, transform)
}
