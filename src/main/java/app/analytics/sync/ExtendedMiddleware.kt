package app.analytics.sync

import app.action.Action
import app.database.AppDatabase
import app.http.ApiClient
import app.state2.AppState
import org.koin.core.Koin

/**
 * A thunk action that takes the store's dependency map. The store's middleware runs it off the
 * main thread with the current state, the dispatch, the database, the ApiClient, the map and Koin.
 */
interface ExtendedMiddleware : Action {
    suspend fun process(
        getState: suspend (Any?) -> AppState?,
        dispatch: LoadDataContinuation2,
        database: AppDatabase,
        api: ApiClient,
        extras: Map<*, *>,
        koin: Koin,
    ): Any?
}
