package app.analytics.sync

import app.action.Action
import app.database.AppDatabase
import app.http.ApiClient
import app.state2.AppState
import org.koin.core.Koin
import products.ProductSource

/**
 * A thunk action that takes the product source (the billing repository) in place of the
 * dependency map; otherwise run like ExtendedMiddleware.
 */
interface Middleware : Action {
    suspend fun run(
        getState: suspend (Any?) -> AppState?,
        dispatch: LoadDataContinuation,
        productSource: ProductSource,
        database: AppDatabase,
        api: ApiClient,
        koin: Koin,
    ): Any?
}
