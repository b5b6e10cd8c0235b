package app.store

import app.action.Action
import app.state2.AppState
import store.StateListener
import store.Subscription
import userstate.CurrentUserState

/** The store's dispatch on its own (homeScreenModule): actions go through the store's middlewares. */
class StoreActionDispatcher(private val store: AppStore) {
    fun dispatch(action: Action) = store.dispatch(action)
}

/** Subscribing to the store (homeScreenModule): the listener gets the selected part of each new state. */
class StoreSubscriber(private val store: AppStore) {
    fun <S> subscribe(listener: StateListener<S>, transform: (Subscription<AppState>) -> Subscription<S>) =
        store.subscribe(listener, transform)

    fun unsubscribe(listener: StateListener<*>) = store.unsubscribe(listener)
}

/** Reads a part of the store's state now (homeScreenModule). */
class StoreStateSelector(private val store: AppStore) {
    fun <T> select(selector: (AppState) -> T): T = selector(store.state)
}

/** The signed-in user's settings as the store holds them (null when nobody is signed in). */
class SettingsStoreBridge(private val store: AppStore) {
    val settings: CurrentUserState? get() = store.state.userState.currentUser
}
