package app.sync5

/**
 * Loads the books (on the main dispatcher), then loads their titles from the database and store.
 */
internal class RefreshLibraryJob(
    private val owner: SyncOwner
) {
    suspend fun run() {
        val mediaLoader = owner.config.fn
        owner.mediaHelper.loadBooks(mediaLoader)
        val mediaCoroutineHelper = owner.mediaHelper
        val configMediaLoader = owner.database
        val applicationDAO = owner.store
        // Runs only after loadBooks returns, and reuses the same configured loader for the title
        // lookup.
        mediaCoroutineHelper.loadBookTitles(mediaLoader, configMediaLoader, applicationDAO)
    }
}
