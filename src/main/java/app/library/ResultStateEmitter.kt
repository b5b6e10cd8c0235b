/*
 * Fetches the wishlist from the API and emits SuccessWishlist with the value, or a FailureMessage
 * built by the default error handler. The state, database, params and dependencies passed to
 * `process` are not used.
 */
package app.library

import app.analytics.sync.ExtendedMiddleware
import app.analytics.sync.LoadDataContinuation2
import app.database.AppDatabase
import app.errors.ErrorHandling
import app.http.ApiClient
import app.result.Failure
import app.result.Success
import org.koin.core.Koin

class ResultStateEmitter : ExtendedMiddleware {
    override suspend fun process(
        getState: GetAppState,
        handler: LoadDataContinuation2,
        db: AppDatabase,
        client: ApiClient,
        params: Map<*, *>,
        dependencies: Koin
    ) {
        when (val result = client.getWishlist()) {
            is Success -> handler.invoke(SuccessWishlist(result.value))
            is Failure -> handler.invoke(
                FailureMessage(
                    ErrorHandling.defaultErrorHandler(
                        result.error
                    )
                )
            )
        }
    }
}
