package store

import app.action.Action
import app.analytics.sync.AnalyticsEvent
import app.analytics.sync.AnalyticsSource
import app.library.BookAboutSuccess
import app.library.SuccessBook
import app.library.SuccessSearchHits
import app.logging.Logger2
import app.result.DefaultSuccess
import app.result.UserDataSuccess

/**
 * A store middleware as AppStore takes it: given the store's dispatch and getState it returns the
 * link that takes the next link and gives the function each action goes through.
 */
typealias StoreMiddlewareFunction = Function2<Any?, Any?, Any?>

internal fun middleware(link: (dispatch: (Any?) -> Any?, action: Action, next: (Any?) -> Any?) -> Unit): StoreMiddlewareFunction =
    middlewareWithState { dispatch, _, action, next -> link(dispatch, action, next) }

/** As [middleware], with the store's getState (null: the state now) for the link too. */
internal fun middlewareWithState(
    link: (dispatch: (Any?) -> Any?, getState: suspend (Any?) -> app.state2.AppState?, action: Action, next: (Any?) -> Any?) -> Unit,
): StoreMiddlewareFunction =
    { dispatch: Any?, getState: Any? ->
        @Suppress("UNCHECKED_CAST")
        dispatch as (Any?) -> Any?
        @Suppress("UNCHECKED_CAST")
        getState as suspend (Any?) -> app.state2.AppState?
        { next: Any? ->
            @Suppress("UNCHECKED_CAST")
            next as (Any?) -> Any?
            { action: Any? -> link(dispatch, getState, action as Action, next) }
        }
    }

/** "LoggerMiddleware": every action the store takes, at debug level, before it goes on. */
fun loggerMiddleware(logger: Logger2): StoreMiddlewareFunction = middleware { _, action, next ->
    logger.debug("Action: ${action::class.simpleName}")
    next(action)
}

/**
 * "AnalyticsMiddleware": the analytics events of the store's results (sign in, sign up, a book's
 * about page, a search, a book opened to play); every action then goes on.
 */
fun analyticsMiddleware(analytics: AnalyticsSource): StoreMiddlewareFunction = middleware { _, action, next ->
    when (action) {
        is UserDataSuccess -> analytics.logEvent(AnalyticsEvent.LOGIN, mapOf("userName" to action.userData.userName))
        is DefaultSuccess -> analytics.logEvent(AnalyticsEvent.SIGN_UP, null)
        is BookAboutSuccess -> analytics.logEvent(
            AnalyticsEvent.SELECT_ITEM,
            mapOf("open_book_about" to action.bookData.bookId, "book_title" to action.bookData.title),
        )
        is SuccessSearchHits -> analytics.logEvent(AnalyticsEvent.SEARCH, mapOf("search_query" to action.searchQuery))
        is SuccessBook -> action.bookData.activeProduct?.let {
            analytics.logEvent(AnalyticsEvent.VIEW_ITEM, mapOf("set_active_book" to it.sku))
        }
    }
    next(action)
}
