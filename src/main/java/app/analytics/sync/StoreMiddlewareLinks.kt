package app.analytics.sync

import app.action.Action
import app.database.AppDatabase
import app.state2.AppState
import kotlinx.coroutines.launch
import org.koin.core.Koin
import products.ProductSource

/**
 * The link a StoreMiddleware puts in the store's chain: each action must come in on the store's
 * thread (else it is logged and refused with IllegalStateException); a thunk of this middleware's
 * kind (variant 0: Middleware, variant 1: ExtendedMiddleware) is started on the middleware's
 * dispatcher, and every action then goes on to [next].
 */
fun link(middleware: StoreMiddleware, dispatch: Function1<Any?, Any?>, getState: Function2<*, *, *>): Function1<Any?, Any?> =
    { next: Any? ->
        @Suppress("UNCHECKED_CAST")
        next as (Any?) -> Any?
        val step: (Any?) -> Any? = { action ->
            action as Action
            if (!middleware.threadGuard.isCurrent) {
                val message = "The Thread should be the main thread: ${action::class.simpleName}"
                middleware.koin.get<app.logging.Logger2>(org.koin.core.qualifier.named("BaseLogger")).e(message, null)
                throw IllegalStateException(message)
            }
            if (middleware.variant == 0 && action is Middleware) {
                middleware.scope.launch(middleware.dispatcher) { middleware.runEffect(action, getState, dispatch) }
            } else if (middleware.variant != 0 && action is ExtendedMiddleware) {
                middleware.scope.launch(middleware.dispatcher) { middleware.runExtendedEffect(action, getState, dispatch) }
            }
            next(action)
        }
        step
    }

/** The dispatch a thunk gets: its actions go back through the store's chain on the store's thread. */
private fun StoreMiddleware.thunkDispatch(dispatch: Function1<Any?, Any?>): (Action) -> Unit =
    { action -> threadGuard.post { dispatch(action) } }

@Suppress("UNCHECKED_CAST")
private fun stateReader(getState: Function2<*, *, *>) = getState as suspend (Any?) -> AppState?

/** Runs a Middleware thunk with the product source (the billing repository) this middleware holds. */
suspend fun StoreMiddleware.runEffect(action: Middleware, getState: Function2<*, *, *>, dispatch: Function1<Any?, Any?>): Any? =
    action.run(stateReader(getState), thunkDispatch(dispatch), `$extras` as ProductSource, `$context` as AppDatabase, `$storeController`, `$koin`)

/** Runs an ExtendedMiddleware thunk with the dependency map this middleware holds. */
suspend fun StoreMiddleware.runExtendedEffect(action: ExtendedMiddleware, getState: Function2<*, *, *>, dispatch: Function1<Any?, Any?>): Any? =
    action.process(stateReader(getState), thunkDispatch(dispatch), `$context`, `$storeController`, `$extras` as Map<*, *>, `$koin`)
