package app.rate

import app.user.UserId

/**
 * Where the rate-the-app state of each user is kept (app.continuation.RateAppStore keeps it in the
 * database). Both calls run inside a transaction of the caller.
 */
interface RateAppPersistence {
    /** The user's stored state, or null when there is none yet. */
    suspend fun fetchRateApp(userId: UserId): RateAppState?

    /** Saves [state] (a new row when its id is -1) and returns it with its saved id. */
    suspend fun insertRateApp(state: RateAppState): RateAppState
}
