package billing

import app.action.Action
import app.analytics.sync.LoadDataContinuation
import app.database.AppDatabase
import app.http.ApiClient
import app.state2.AppState
import kotlinx.coroutines.CoroutineScope

/**
 * A purchase thunk: run like the other store thunks, with the purchase processor in the place the
 * store thunks get the product source (BillingRepository, both; PurchaseRedeemer finalizes a Play
 * purchase through it) and the app's coroutine scope in place of Koin.
 */
interface PurchaseMiddleware : Action {
    suspend fun run(
        getAppState: suspend (Any?) -> AppState?,
        dispatch: LoadDataContinuation,
        action: PurchaseProcessor,
        database: AppDatabase,
        apiClient: ApiClient,
        appCoroutineScope: CoroutineScope,
    ): Any?
}
