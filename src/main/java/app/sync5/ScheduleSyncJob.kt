package app.sync5

import userstate.UserState

/**
 * Loads the active book for the given user state, then hands a callback to the owner's dispatcher.
 */
internal class ScheduleSyncJob(
    private val owner: SyncOwner,
    private val childContent: UserState
) {
    suspend fun run() {
        val mediaLoader = owner.config.fn
        val configMediaLoader = owner.database
        val applicationDAO = owner.dataSource
        val filters = owner.filters
        val configLambda = owner.mediaHelper
        // The active book is loaded first, so the owner's dispatcher is invoked only after that
        // load has returned.
        configLambda.loadActiveBook(mediaLoader, childContent, configMediaLoader, applicationDAO, filters)
        owner.config.dispatcher(owner.scope) {
        }
    }
}
