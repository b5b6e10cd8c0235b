package app.bookinfo

/**
 * The books the library view model's batch actions work on (the library's multi-selection), as
 * CombinedBookFlow holds them; app.syncstate.SyncStateDao is the one kind there is.
 */
interface SyncStateHolder {
    /** The batch is done: the books are no longer selected (the selection bar closes). */
    fun markSynced()
}
