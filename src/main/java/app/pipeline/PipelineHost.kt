package app.pipeline

import app.cache2.KeyedLocks
import app.coroutine.TransactionApi
import app.progress.ProgressScope
import app.transaction.writeTransaction
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Clock

/**
 * Keeps one kind of server data in step with the database, key by key (a user, or a book of a
 * user): fetches a key's data ([handler], the [decoder] step), writes it in one write
 * transaction ([pairHandler], the [varPropsGetter] step, given the key first), records when that
 * happened ([PipelineStep]) and then runs the [config] step for the key.
 *
 * [process] (and [finish], the name the page sync calls it by) refresh a key now: the sync loops
 * call it once the key's pending local changes have been pushed, so the server's state is read
 * back. [check] refreshes a key only when its record asks for it: not when [singleSetter] says the
 * refresh is disabled, else when [decoderDymificProp] says the data is invalid or [varPropsSetter]
 * says it is stale (the sync repositories compare the timestamp with a configured interval).
 * [stage] runs one step for a key while holding that key's lock, so two refreshes of one key never
 * overlap; different keys run side by side.
 *
 * Each step is a suspend function; the sync repositories pass Kotlin lambdas and their
 * decompiled SuspendLambda classes alike.
 */
class PipelineHost(
    decoder: SuspendCallback<Any?>,
    private val config: SuspendCallback<Any?>,
    varPropsGetter: suspend (Any?, Any?) -> Any?,
    private val decoderDymificProp: SuspendCallback<PipelineStep>,
    private val varPropsSetter: SuspendCallback<PipelineStep>,
    private val singleSetter: SuspendCallback<PipelineStep>,
    private val clock: ProgressScope,
    private val repo: TransactionApi,
) {
    /** Fetches a key's data from the server; read on every refresh (PipelineInvoke). */
    var handler: suspend (Any?) -> Any? = decoder

    /** Writes a key's fetched data, key first (PipelineBinaryInvoke); runs in a write transaction. */
    var pairHandler: suspend (Any?, Any?) -> Any? = varPropsGetter

    /** Where refreshes started in the background run (the app-wide progress scope). */
    val scope: CoroutineScope
        get() = clock

    private val steps: MutableMap<Any?, PipelineStep> = Collections.synchronizedMap(HashMap())
    private val locks = KeyedLocks()

    /** Fetches and writes [key]'s data now; returns what the write step returned. */
    suspend fun process(key: Any?): Any? {
        var result: Any? = null
        stage(key) { result = refresh(it) }
        return result
    }

    /** Refreshes [userId]'s data now, after the page sync has pushed all of the user's entries. */
    suspend fun finish(userId: Any?): Any? = process(userId)

    /** Refreshes [key]'s data when its record is invalid or stale, unless refreshing it is disabled. */
    suspend fun check(key: Any?) {
        stage(key) {
            val step = stepOf(it)
            if (!ask(singleSetter, step) && (ask(decoderDymificProp, step) || ask(varPropsSetter, step))) {
                refresh(it)
            }
        }
    }

    /** Runs [enqueue] for [key] while holding the key's lock. */
    suspend fun stage(key: Any?, enqueue: SuspendCallback<Any?>) {
        locks.withLock(key) { enqueue(key) }
    }

    /** The record of [key]: an empty one (no timestamp) until its first refresh. */
    fun stepOf(key: Any?): PipelineStep = steps[key] ?: PipelineStep(null)

    private suspend fun refresh(key: Any?): Any? {
        val data = PipelineInvoke(this, key).invoke()
        val result = writeTransaction(repo) { PipelineBinaryInvoke(this, key, data).invoke() }
        // Recorded only after the write succeeded; a failed fetch or write leaves the key stale.
        steps[key] = PipelineStep(Clock.System.now())
        config(key)
        return result
    }

    private suspend fun ask(predicate: SuspendCallback<PipelineStep>, step: PipelineStep): Boolean =
        predicate(step) == true
}
