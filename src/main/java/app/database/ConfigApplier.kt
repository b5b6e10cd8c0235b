/*
 * Writes one User as an upsert through factory.userQueries, and can be called as a two-argument
 * function. invoke makes a fresh copy through create and runs that copy's invokeSuspend, which
 * moves from step to step by label. The coroutine context must hold a TransactionElement, which is
 * marked as having writes before the upsert. Without one, TransactionStateException(6) is thrown
 * and nothing is written.
 */
package app.database

import core.TransactionElement
import coroutine.CoroutineContexts
import kotlin.jvm.functions.Function2
import kotlin.coroutines.Continuation
import app.coroutine.TransactionStateException

class ConfigApplier(
    @JvmField val factory: StreamFactory,
    @JvmField val config: User,
    completion: Continuation<Any?>?,
) : xm.i_2(
    2,
    completion,
), Function2<Any?, Any?, Any?> {
    /**
     * Holds 0 before the upsert starts and 1 once it has been issued; any other value makes
     * invokeSuspend throw.
     */
    @JvmField
    var label = 0

    /**
     * param1 is ignored; the copy shares factory and config but starts again at label 0.
     */
    override fun create(param1: Any?, completion: Continuation<Any?>): Continuation<Any?> = ConfigApplier(
        factory,
        config,
        completion,
    )

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 must be a Continuation, or the cast throws.
        return (create(p1, p2 as Continuation<Any?>) as ConfigApplier).invokeSuspend(rm.c0_2.a)
    }

    override fun invokeSuspend(param1: Any?): Any? {
        val suspended = wm.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                gm.i_2.M0(param1)
                val element = CoroutineContexts.element(context)
                // The write has to run inside a transaction, which gets flagged first.
                (element as? TransactionElement ?: throw TransactionStateException(6)).hasWrites = true
                val queries = factory.userQueries
                // Set before the call so that a resume after suspension enters branch 1 and does
                // not repeat the upsert.
                label = 1
                if (
                    queries.upsert(
                        config.name,
                        config.path,
                        config.enabled,
                        config.size,
                        config.priority,
                        config.progress,
                        config.paused,
                        config.verified,
                        config.sequential,
                        config.completed,
                        config.category,
                        config.limit,
                        config.mode,
                        config.notify,
                        config.hidden,
                        config.strategy,
                        config.schedule,
                        config.policy,
                        config.archived,
                        config.pinned,
                        this,
                    ) == suspended
                ) {
                    return suspended
                }
            }

            1 -> gm.i_2.M0(param1)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return rm.c0_2.a
    }
}
