/*
 * Packs several unrelated one-argument callbacks into one class: the kind value picks a branch,
 * and the four captured values and the call's argument are cast to whatever that branch needs.
 * Branch 0 binds four nullable strings to a prepared statement. Branch 1 starts a retry in a
 * coroutine. Branches 2 to 4 act as store middleware that inspect an action and then hand it to
 * next. The remaining kinds build UI items. A captured value of the wrong type for the chosen
 * branch fails at its cast with a ClassCastException.
 */
package app.storage

import app.analytics.sync.ActionHandler
import app.analytics.sync.ExtendedMiddleware
import app.analytics.sync.Middleware
import app.analytics.sync.StoreMiddleware
import app.analytics.sync.logout
import app.analytics.sync.runEffect
import app.analytics.sync.runExtendedEffect
import app.cash.sqldelight.db.SqlPreparedStatement
import app.error5.ExceptionHandlerContext
import app.http.UrlQueryAppender
import app.library.state.ActivePersonState
import app.library.state.LoadStatus
import app.state2.StateSource
import app.state2.UnauthorizedUserError
import co.touchlab.kermit.Logger
import com.dorvevia.ui.screens.book.authorAboutItems
import com.dorvevia.ui.screens.browseGridItems
import grids.GridItemScope
import jobs.JobsAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import lists.ItemScope
import org.koin.core.qualifier.named
import retry.RetryTarget
import app.action.Action
import toolbar.ToolbarEvent

/**
 * Shared body for several one-argument callbacks; [kind] selects which one runs
 * and the four captured values are interpreted accordingly.
 */
class ActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Every branch returns Unit except the last two, which return what browseGridItems or
     * authorAboutItems produce. Casts to function types only check the arity, so a lambda with
     * other parameter types fails only when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val statement = arg as SqlPreparedStatement
                // Indexes are zero-based and follow the order first, second, third, fourth; a null
                // value is bound as SQL NULL.
                statement.bindString(0, first as String?)
                statement.bindString(1, second as String?)
                statement.bindString(2, third as String?)
                statement.bindString(3, fourth as String?)
                return Unit
            }
            1 -> {
                val context = first as ExceptionHandlerContext
                val scope = second as CoroutineScope
                val callback = third as Function3<*, *, *, *>
                val target = fourth as RetryTarget
                // The retry runs in the given scope, so this branch returns Unit at once without
                // waiting for context.retry.
                scope.launch {
                    context.retry(callback, target)
                }
                return Unit
            }
            2 -> {
                val appender = first as UrlQueryAppender
                val next = second as (Any?) -> Any?
                val getState = third as Function2<*, *, *>
                val dispatch = fourth as (Any?) -> Any?
                val action = arg as Action
                // Only StateSource actions are inspected; any other action goes straight to next
                // unchanged.
                if (action is StateSource) {
                    if (action.state is UnauthorizedUserError) {
                        // Logout is only scheduled on a new main-dispatcher scope, so the handler
                        // call and next below run without waiting for it.
                        MainScope().launch {
                            logout(dispatch, getState)
                        }
                    }
                    (appender.handler as ActionHandler).handle(action.state)
                }
                // next runs for every action, whether or not it carried an unauthorized state, so
                // this middleware never stops the chain.
                next(action)
                return Unit
            }
            3 -> {
                val middleware = first as StoreMiddleware
                val getState = second as Function2<*, *, *>
                val dispatch = third as (Any?) -> Any?
                val next = fourth as (Any?) -> Any?
                val action = arg as Action
                // The action is handled only on the thread whose id threadGuard holds; on any
                // other thread this branch logs and throws instead of calling next.
                if (middleware.threadGuard.threadId == Thread.currentThread().id) {
                    if (action is Middleware) {
                        // The effect is launched on middleware.dispatcher inside middleware.scope,
                        // so next is called without waiting for it.
                        middleware.scope.launch(middleware.dispatcher) {
                            middleware.runEffect(action, getState, dispatch)
                        }
                    }
                    next(action)
                    return Unit
                }
                val logger = middleware.koin.get<Logger>(named("BaseLogger"))
                logger.e("The Thread should be the main thread: ${action::class.simpleName}")
                // The throw keeps the action from reaching next, so later middleware never see an
                // action that arrives on the wrong thread.
                throw IllegalStateException("The Thread should be the main thread: ${action::class.simpleName}")
            }
            4 -> {
                val middleware = first as StoreMiddleware
                val dispatch = second as (Any?) -> Any?
                val getState = third as Function2<*, *, *>
                val next = fourth as (Any?) -> Any?
                val action = arg as Action
                if (middleware.threadGuard.threadId == Thread.currentThread().id) {
                    if (action is ExtendedMiddleware) {
                        val job = middleware.scope.launch(middleware.dispatcher) {
                            middleware.runExtendedEffect(action, getState, dispatch)
                        }
                        // The Job is dispatched as a JobsAction before the triggering action goes
                        // to next, so it passes through the whole dispatch chain first.
                        dispatch(JobsAction(job))
                    }
                    next(action)
                    return Unit
                }
                val logger = middleware.koin.get<Logger>(named("BaseLogger"))
                logger.e("The Thread should be the main thread: ${action::class.simpleName}")
                throw IllegalStateException("The Thread should be the main thread: ${action::class.simpleName}")
            }
            // Only kind 5 builds grid items; every kind outside 0 to 5, negative ones included,
            // falls through to authorAboutItems.
            5 -> return browseGridItems(
                first as List<*>,
                second as LoadStatus,
                third as (Any?) -> Any?,
                fourth as Function2<*, *, *>,
                arg as GridItemScope,
            )
            else -> return authorAboutItems(
                first as ActivePersonState,
                second as ToolbarEvent,
                third as ToolbarEvent,
                fourth as (Any?) -> Any?,
                arg as ItemScope,
            )
        }
    }
}
