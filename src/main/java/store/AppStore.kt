package store

import app.action.Action
import app.state2.AppState
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CompletableDeferred

/**
 * The app's redux store. Every dispatched action goes through the middlewares in list order (each
 * is built once from the store's dispatch and getState, then handed the next link); the last link
 * applies the action to the state with [reducer] and tells the subscribers whose selected part
 * passes their subscription, and resumes the thunks waiting for that action (see getState).
 */
class AppStore(
    initialState: AppState,
    middlewares: List<Function2<Any?, Any?, Any?>>,
    private val reducer: (Action, AppState) -> AppState = ::appReducer,
) {
    var state: AppState = initialState
        private set

    private val subscriptions = CopyOnWriteArrayList<Entry<*>>()

    private val waits = CopyOnWriteArrayList<Wait>()

    /**
     * What thunks read the state with. Given null it is the state now; given a test of actions
     * (TimeoutBlock passes ModuleConfigLambda(20)) it suspends until an action passing the test
     * has been applied and returns the state that action left.
     */
    @Suppress("UNCHECKED_CAST")
    private val getState: suspend (Any?) -> AppState? = { test ->
        if (test == null) {
            state
        } else {
            val wait = Wait(test as (Any?) -> Any?)
            waits.add(wait)
            try {
                wait.state.await()
            } finally {
                waits.remove(wait)
            }
        }
    }

    private val chain: (Any?) -> Any? =
        middlewares.foldRight({ action: Any? -> reduce(action as Action) }) { middleware, next: (Any?) -> Any? ->
            @Suppress("UNCHECKED_CAST")
            val link = middleware.invoke({ action: Any? -> dispatch(action as Action) }, getState)
                as ((Any?) -> Any?) -> (Any?) -> Any?
            link(next)
        }

    fun dispatch(action: Action) {
        chain(action)
    }

    @Synchronized
    fun <S> subscribe(subscriber: StateListener<S>, transform: (Subscription<AppState>) -> Subscription<S>) {
        val entry = Entry(subscriber, transform(Subscription({ it })))
        subscriptions.add(entry)
        entry.update(state)
    }

    fun unsubscribe(subscriber: StateListener<*>) {
        subscriptions.removeAll { it.subscriber === subscriber }
    }

    /** Thunks dispatch from any thread: one action at a time, each reduced from the state the last one left. */
    @Synchronized
    private fun reduce(action: Action) {
        val newState = reducer(action, state)
        state = newState
        subscriptions.forEach { it.update(newState) }
        waits.forEach { if (it.test(action) == true) it.state.complete(newState) }
    }

    private class Wait(val test: (Any?) -> Any?) {
        val state = CompletableDeferred<AppState>()
    }

    private class Entry<S>(val subscriber: StateListener<S>, val subscription: Subscription<S>) {
        private var delivered = false
        private var last: S? = null

        /** The first state always goes out; later ones only when the subscription accepts them. */
        @Suppress("UNCHECKED_CAST")
        fun update(state: AppState) {
            val selected = subscription.selector(state)
            val previous = last
            last = selected
            if (!delivered || subscription.accepts(previous as S, selected)) {
                delivered = true
                subscriber.onNewState(selected)
            }
        }
    }
}
