/*
 * Runs one page of a store search as a middleware step and passes the outcome to next as a single
 * action. process picks a path by plan: Unlimited subscribers go to loadPage, which flags hits
 * already in the user's library, and everyone else goes to loadNextPage, which flags hits on the
 * wishlist. Both paths call apiClient.searchStore with the same query, page and pageSize, and map
 * the result to SuccessSearchHits or FailureSearch. A request for a page past the last known page
 * of the same query returns without emitting anything.
 */
package app.library

import app.action.Action
import app.analytics.sync.ExtendedMiddleware
import app.configuration.Plan
import app.database.AppDatabase
import app.errors.ErrorDetails
import app.errors.ErrorHandling
import app.http.ApiClient
import app.model.SearchResponse
import app.model.WishlistBookResponse
import app.audiobook.BookDao
import app.state2.AppState
import com.bumptech.glide.d_2
import di.ServiceLocator
import result.Failure
import result.Success
import app.configuration.currentPlan

class SearchPager(
    val page: Int,
    val searchQuery: String
) : ExtendedMiddleware {
    /**
     * Sent as hitsPerPage on every request and echoed back in each SuccessSearchHits.
     */
    val pageSize = 25

    override suspend fun process(
        getAppState: GetAppState,
        next: Next<Action>,
        database: AppDatabase,
        apiClient: ApiClient,
        ctx: Ctx,
        serviceLocator: ServiceLocator) {

        // An empty query makes no request: it emits SuccessSearchHits with page 0, no hits and an
        // empty query string, then returns.
        if (searchQuery.isEmpty()) {
            next(
                SuccessSearchHits(
                    0,
                    pageSize,
                    -22,
                    "",
                    listOf<Any>()
                )
            )
            return
        }

        val userIsSubscribed = currentPlan() == Plan.Unlimited

        // Subscribers search against their library, everyone else against their wishlist.
        if (userIsSubscribed) {
            val searchState = getAppState.run { invoke(null) }!!

            // Pages run from zero below nbPages, so with nbPages 3 a request for page 3 stops
            // here. It stops only when the stored results belong to this same query, so a new
            // query still fetches.
            if (page >= searchState.searchResults.nbPages && searchState.searchResults.searchQuery == searchQuery) {
                return
            }

            val libraryState = getAppState.run { invoke(null) }!!
            // The ids go into a HashSet so each hit's check in loadPage is a set lookup. Every
            // entry is cast to BookDao, so an element of any other type throws ClassCastException.
            val listenedBooks = libraryState.userLibrary.allUserBooks.map { (it as BookDao).bookId }.toHashSet()

            loadPage(apiClient, listenedBooks, next)
            return
        }

        val appState2: AppState = getAppState.run { invoke(null) }!!

        // When the wishlist in state already has books, their ids are used directly.
        if (appState2.wishlist.books.isNotEmpty()) {
            val wishlist2 = getAppState.run { invoke(null) }!!.wishlist.books
                .map { (it as WishlistBookResponse).bookId }.toHashSet()

            loadNextPage(
                apiClient,
                wishlist2,
                getAppState,
                next
            )
        } else {
            // Otherwise an action is emitted first. State is then read with a predicate that
            // accepts SuccessWishlist or FailureMessage, and the ids come from the wishlist in
            // that state.
            next(ResultStateEmitter())

            val wishlist3 = getAppState.run { invoke { action: Any? -> action is SuccessWishlist || action is FailureMessage } }!!
                .wishlist.books
                .map { (it as WishlistBookResponse).bookId }.toHashSet()

            loadNextPage(
                apiClient,
                wishlist3,
                getAppState,
                next
            )
        }
    }


    suspend fun loadNextPage(
        apiClient: ApiClient,
        wishlistItems: HashSet<String>,
        getAppState: GetAppState,
        next: Next<Action>) {

        val appState = getAppState.run { invoke(null) }!!

        // Same stop rule as the subscriber path, written as page + 1 > nbPages. With nbPages 2,
        // page 1 goes on and page 2 returns.
        if (page + 1 > appState.searchResults.nbPages &&
            appState.searchResults.searchQuery == searchQuery) {
            return
        }

        val searchResultsResult = apiClient.searchStore(
            text = searchQuery,
            pageNumber = page,
            hitsPerPage = pageSize
        )

        val action: Action = when (searchResultsResult) {
            is Success -> {

                val response = searchResultsResult.value as SearchResponse
                // Each hit is mapped with the library flag false and the wishlist flag taken from
                // wishlistItems.
                val books = response.hits.map { searchBook ->
                    SearchHitMapper.toBook(
                        searchBook,
                        false,
                        wishlistItems.contains(searchBook.bookId)
                    )
                }
                // The page, nbPages and query in the action come from the response, not from this
                // object's fields.
                SuccessSearchHits(response.page, pageSize, response.nbPages, response.query, books)
            }
            is Failure -> {
                val error = searchResultsResult.error as ErrorDetails
                // The error goes through the default error handler and is paired with the query
                // that was sent.
                FailureSearch(ErrorHandling.defaultErrorHandler(error), searchQuery)
            }
        }

        next(action)
    }

    suspend fun loadPage(
        apiClient: ApiClient,
        libraryItems: HashSet<String>,
        next: Next<Action>) {

        val searchResultsResult = apiClient.searchStore(
            text = searchQuery,
            pageNumber = page,
            hitsPerPage = pageSize
        )

        val action: Action = when (searchResultsResult) {
            is Success -> {

                val response = searchResultsResult.value as SearchResponse

                // This mapping has the flags the other way round from loadNextPage: library
                // membership is set and the wishlist flag is false. No nbPages check runs in this
                // method, because process does it before the call.
                val books = response.hits.map { searchBook ->

                    SearchHitMapper.toBook(
                        searchBook,
                        libraryItems.contains(searchBook.bookId),
                        false,
                    )
                }

                SuccessSearchHits(response.page, pageSize, response.nbPages, response.query, books)
            }
            is Failure -> {
                val error = searchResultsResult.error as ErrorDetails
                FailureSearch(ErrorHandling.defaultErrorHandler(error), searchQuery)
            }
        }

        next(action)
    }

}
