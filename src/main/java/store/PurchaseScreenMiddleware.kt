package store

import app.message.MessageHandler
import app.state2.CannotPurchaseFromDemoAccount
import billing.PurchaseMiddleware
import kotlinx.coroutines.runBlocking

/**
 * "RequestInterceptMiddleware": a purchase request from the store screens (a PurchaseMiddleware
 * thunk) made while a demo account is signed in stops here; the message handler shows
 * CannotPurchaseFromDemoAccount and the request goes no further. Every other action goes on.
 */
fun purchaseScreenMiddleWare(finder: MessageHandler): StoreMiddlewareFunction = middlewareWithState { _, getState, action, next ->
    // getState(null) is the state now: it returns without suspending.
    val user = if (action is PurchaseMiddleware) runBlocking { getState(null) }?.userState?.currentUser else null
    if (user != null && user.isDemoAccount) {
        finder.handle(CannotPurchaseFromDemoAccount.INSTANCE)
    } else {
        next(action)
    }
}
