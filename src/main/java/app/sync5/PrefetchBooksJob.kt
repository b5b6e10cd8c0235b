package app.sync5

/**
 * Runs the media helper's book prefetch (on the main dispatcher) with the owner's callback.
 */
internal class PrefetchBooksJob(
    private val owner: SyncOwner
) {
    suspend fun run() {
        val mediaLoader = owner.config.fn
        // Uses the owner's configured loader and suspends until the prefetch returns.
        owner.mediaHelper.prefetchBooks(mediaLoader)
    }
}
