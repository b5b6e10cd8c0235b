package store

import app.message.MessageHandler
import app.state2.StateSource
import app.state2.UnauthorizedUserError
import auth.SignOut
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * "ToastInterceptMiddleware": the message an action carries (failures, alerts, dialogs: every
 * StateSource) goes to the app's message handler, which shows one at a time. An unauthorized answer
 * also signs the user out, after this action has gone through.
 */
fun handleToastOnlySideEffects(finder: MessageHandler): StoreMiddlewareFunction = middleware { dispatch, action, next ->
    if (action is StateSource) {
        val message = action.state
        if (message is UnauthorizedUserError) {
            MainScope().launch { dispatch(SignOut()) }
        }
        if (message != null) finder.handle(message)
    }
    next(action)
}
