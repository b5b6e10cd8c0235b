package store

import app.state2.AppState

/**
 * What a subscriber receives from the store: [select] picks a part of the AppState, [filter]
 * decides from the previous and the new part whether the subscriber hears about it. Without a
 * filter, a part is passed on only when it differs from the previous one.
 */
class Subscription<S>(
    internal val selector: (AppState) -> S,
    internal val accepts: (S, S) -> Boolean = { old, new -> old != new },
) {
    fun <T> select(selector: (S) -> T): Subscription<T> =
        Subscription({ state -> selector(this.selector(state)) })

    fun filter(accepts: (S, S) -> Boolean): Subscription<S> = Subscription(selector, accepts)
}
