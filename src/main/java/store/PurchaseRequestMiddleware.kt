package store

import app.action.Action
import app.database.AppDatabase
import app.http.ApiClient
import billing.PurchaseMiddleware
import billing.PurchaseProcessor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import startup.StartAction

/**
 * "PurchaseRequestMiddleware": runs the purchase thunks (PurchaseMiddleware: credits purchases,
 * redeeming, PurchaseWithCredits) in the app's scope off the main thread, each with the purchase
 * processor (BillingRepository; PurchaseMiddleware.run's action); the actions they dispatch come
 * back on the store's thread. Every action then goes on.
 */
fun purchaseRequestMiddleware(
    database: AppDatabase,
    api: ApiClient,
    appScope: CoroutineScope,
    storeThread: StartAction,
    processor: PurchaseProcessor,
): StoreMiddlewareFunction = middlewareWithState { dispatch, getState, action, next ->
    if (action is PurchaseMiddleware) {
        appScope.launch(Dispatchers.IO) {
            action.run(getState, { result -> storeThread.post { dispatch(result) } }, processor, database, api, appScope)
        }
    }
    next(action)
}
