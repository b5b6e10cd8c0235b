/*
 * Switches to the main dispatcher and runs ScheduleSyncJob there with the same owner and user
 * state, suspending until it finishes.
 */
package app.sync5

import userstate.UserState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [ScheduleSyncJob] on the main dispatcher.
 */
internal class LaunchSyncJob(
    private val owner: SyncOwner,
    private val launch: UserState
) {
    suspend fun run() {
        withContext(Dispatchers.Main) {
            ScheduleSyncJob(owner, launch).run()
        }
    }
}
