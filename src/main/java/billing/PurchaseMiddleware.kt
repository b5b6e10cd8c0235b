package billing

import app.action.Action
import app.analytics.sync.LoadDataContinuation
import app.database.AppDatabase
import app.http.ApiClient
import app.state2.AppState
import kotlinx.coroutines.CoroutineScope

/**
 * A purchase thunk: run like the other store thunks, with the purchase action that set it going
 * (PurchaseRedeemer casts it to PurchaseProcessor) and the app's coroutine scope in place of Koin.
 */
interface PurchaseMiddleware : Action {
    suspend fun run(
        getAppState: suspend (Any?) -> AppState?,
        dispatch: LoadDataContinuation,
        action: Action,
        database: AppDatabase,
        apiClient: ApiClient,
        appCoroutineScope: CoroutineScope,
    ): Any?
}
