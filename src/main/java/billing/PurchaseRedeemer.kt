/*
 * Redeems a purchase on the server and then selects the purchased SKU. `run` calls the API that
 * matches the request type. On failure it logs the error, dispatches a `FailureResult` and stops.
 * On success it refreshes the library filters, then builds a `SelectSkuAction` from the request's
 * title and sku. `TimeoutBlock` runs under a 1.5 second limit to refresh state and dispatch that
 * selection. Book requests on the `Downpour` plan are finalized last.
 */
package billing

import app.audiobook.BookInfo2
import app.configuration.Plan
import app.database.AppDatabase
import app.errors.ApiError
import app.errors.ApiFailure
import app.functional.Failure
import app.functional.Success
import app.http.ApiClient
import app.library.LibraryFilters
import app.library.UpdateLibraryFilters
import billing.PurchaseProcessor
import billing.PurchaseProcessor as Action
import app.state2.AppState
import kotlinx.coroutines.CoroutineScope
import app.state2.FailedToRedeemPurchasedBook
import app.state2.GeneralPurchaseSuccess
import app.storage.ModuleConfigLambda
import co.touchlab.kermit.Logger
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration.Companion.seconds

class PurchaseRedeemer(
    val apiPurchaseRequest: ApiPurchaseRequest,
    val bookInfo: BookInfo2?
) : PurchaseMiddleware {
    override suspend fun run(
        getAppState: suspend (Any?) -> AppState?,
        dispatch: LogDispatcher,
        action: Action,
        database: AppDatabase,
        apiClient: ApiClient,
        appCoroutineScope: CoroutineScope
    ) {

        // Only Unlimited-plan users get their filters reset to a default `LibraryFilters()` before
        // redemption starts.
        val shouldManuallyRefreshLibrary = Plan.Current.get() == Plan.Unlimited
        if (shouldManuallyRefreshLibrary)
            dispatch(UpdateLibraryFilters(LibraryFilters()))


        // Only `SkuPurchaseRequest` and `BookPurchaseRequest` are accepted; any other subtype
        // throws `IllegalStateException` before any API call is made.
        when(apiPurchaseRequest){
            is SkuPurchaseRequest -> {
                when (val result = apiClient.addCreditsToLibrary(apiPurchaseRequest)) {
                    is Failure -> {
                        val error: ApiFailure = result.error

                        // The cause is logged only when the failure is an `ApiError`; for other
                        // failures it prints as null.
                        Logger.e("Kermit") { "Purchase failed to redeem book. Api error message: $error cause: $${(error as? ApiError)?.cause}" }
                        dispatch(FailureResult(FailedToRedeemPurchasedBook.INSTANCE))
                        // Returning here skips the selection and finalization steps, so a failed
                        // redemption never dispatches a `SelectSkuAction`.
                        return
                    }

                    is Success -> {
                        dispatch(UpdateLibraryFilters(LibraryFilters(true)))
                    }
                }
            }
            is BookPurchaseRequest -> {
                when (val result = apiClient.addExternalToLibrary(apiPurchaseRequest)) {
                    is Failure -> {
                        val error: ApiFailure = result.error

                        Logger.e("Kermit") { "Purchase failed to redeem book. Api error message: $error cause: $${(error as? ApiError)?.cause}" }
                        dispatch(FailureResult(FailedToRedeemPurchasedBook.INSTANCE))
                        return
                    }

                    is Success -> {
                        dispatch(UpdateLibraryFilters(LibraryFilters(true)))
                    }
                }
            }
            else -> error("impossible")
        }

        // This limit covers both the state fetch and the dispatch that `TimeoutBlock` performs.
        val timeout = 1.5.seconds


        val generalPurchaseSuccess = GeneralPurchaseSuccess(
            when(apiPurchaseRequest){
                is SkuPurchaseRequest -> apiPurchaseRequest.title
                is BookPurchaseRequest -> apiPurchaseRequest.title
                else -> error("impossible")
            },
            bookInfo
        )
        // The sku comes from the same request that was just redeemed, so the selection targets the
        // item the server added.
        val selectSkuAction = SelectSkuAction(
            generalPurchaseSuccess,
            when(apiPurchaseRequest){
                is SkuPurchaseRequest -> apiPurchaseRequest.sku
                is BookPurchaseRequest -> apiPurchaseRequest.sku
                else -> error("impossible")
            },
            bookInfo
        )
        try {
            // If the block runs past 1.5 seconds, `withTimeout` cancels it and throws
            // `TimeoutCancellationException`, which the catch below handles.
            withTimeout(timeout) {
                TimeoutBlock(getAppState, dispatch, selectSkuAction).invoke()
            }
        } catch (e: TimeoutCancellationException) {
            // The selection is still dispatched when the state refresh does not finish in time
            dispatch(selectSkuAction)
        }

        // Finalization runs only after the selection step, and only for book requests while the
        // current plan is `Downpour`.
        if (apiPurchaseRequest is BookPurchaseRequest && Plan.Current.get() == Plan.Downpour) {
            (action as PurchaseProcessor).finalizePurchase(apiPurchaseRequest)
        }
    }
}
