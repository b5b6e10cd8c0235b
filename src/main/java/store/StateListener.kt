package store

/** Receives the part of the store's state that its subscription selects, each time it changes. */
interface StateListener<in S> {
    fun onNewState(state: S)
}
