/*
 * Starts a credit purchase by checking the logged-in user and handing the work to
 * `PurchaseRedeemer`. Demo accounts get a `CannotPurchaseFromDemoAccount` failure instead. A
 * `BookPurchaseAction` made under the Unlimited plan becomes a `SkuPurchaseRequest` with the
 * book's title and sku.
 */
package billing

import app.configuration.Plan
import app.database.AppDatabase
import app.http.ApiClient
import billing.PurchaseProcessor as Action
import app.state2.AppState
import kotlinx.coroutines.CoroutineScope
import app.state2.CannotPurchaseFromDemoAccount
import app.storage.ModuleConfigLambda

data class PurchaseWithCredits(
    val action: PurchaseAction,
    val forcePreorderPurchase: Boolean,
    val forceDRMPurchase: Boolean,
) : PurchaseMiddleware {
    override suspend fun run(
        getAppState: suspend (Any?) -> AppState?,
        dispatch: LogDispatcher,
        action: Action,
        database: AppDatabase,
        apiClient: ApiClient,
        appCoroutineScope: CoroutineScope
    ) {

        val state = getAppState(null)
        // A null state or a null current user throws `IllegalStateException`, so no failure action
        // is dispatched.
        val user = state?.userState?.currentUser ?: error("Logged in user cannot be null")

        if (!user.isDemoAccount) {
            when (val purchaseAction = this.action) {
                is BookPurchaseAction -> {
                    // Under any other plan this throws `IllegalArgumentException`, and nothing is
                    // dispatched.
                    require(Plan.Current.get() == Plan.Unlimited)
                    val purchaseRequest = SkuPurchaseRequest(
                        title = purchaseAction.action.title,
                        sku = purchaseAction.action.sku
                    )
                    // The book info is reused both as the source of the request and as the
                    // `BookInfo2` that `PurchaseRedeemer` puts into its success and select
                    // actions.
                    dispatch(
                        PurchaseRedeemer(purchaseRequest, purchaseAction.action)
                    )
                }
                else -> error("impossible")
            }
        } else {
            dispatch(FailureResult(CannotPurchaseFromDemoAccount.INSTANCE))
        }
    }
}
