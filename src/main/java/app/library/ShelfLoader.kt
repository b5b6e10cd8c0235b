/*
 * Middleware step that loads the store browse tabs and marks which carousel books are already in
 * the user's library. It reads the current user from app state, builds an id set from the local
 * library query and calls the store API. It then hands either the annotated tabs or a FailureRetry
 * from the default error handler to the continuation.
 */
package app.library

import app.analytics.sync.ExtendedMiddleware
import app.analytics.sync.LoadDataContinuation2
import app.database.AppDatabase
import app.errors.ApiFailure
import app.errors.ErrorHandling
import app.http.ApiClient
import app.model.CategoryCarousel
import app.model.Tabs
import app.state2.AppState
import result.Failure
import result.Success

class ShelfLoader : ExtendedMiddleware {

    override suspend fun process(
        getState: GetAppState,
        next: LoadDataContinuation2,
        database: AppDatabase,
        api: ApiClient,
        map: Map<*, *>,
        extras: org.koin.core.Koin,
    ): Any {
        // Delegates to get and ignores the map and Koin arguments.
        return get(getState, next, database, api)
    }

    suspend fun get(
        getState: suspend (Any?) -> Any?,
        next: LoadDataContinuation2,
        database: AppDatabase,
        api: ApiClient,
    ) {
        val state = getState(null) as AppState
        val user = state.userState.currentUser
        // Throws IllegalStateException when there is no user or user id, before any database or
        // network work starts.
        val userId = checkNotNull(user?.userId) { "UserID must be set" }

        // A hash set makes each per-book membership check below constant time, and duplicate rows
        // collapse into one entry.
        val downloaded = database
            .libraryQueries()
            .observeBooksByUser(userId).executeAsList().map { up.q_2.j2(2, it as String) }.toHashSet()

        val result = api.getStoreBrowseList()
        when (result) {
            is Success<*> -> {
                val tabs = with(result.value as Tabs) {
                    tabs.map { tab ->
                        tab.copy(content = tab.content.map {
                            // Only CategoryCarousel sections are rewritten. Other content passes
                            // through unchanged, and the order of tabs and sections is kept.
                            when (it) {
                                is CategoryCarousel -> {
                                    it.copy(content = it.content.map {
                                        // inUserLibrary becomes true only when bookId is in the
                                        // set built above.
                                        it.copy(inUserLibrary = downloaded.contains(it.bookId))
                                    })
                                }
                                else -> it
                            }
                        })
                    }
                }
                next(SuccessResults(ArrayList(tabs)))
            }
            is Failure -> {
                // The cast expects every failure to carry an ApiFailure, and any other error type
                // throws ClassCastException.
                val e = result.error as ApiFailure
                next(FailureRetry(ErrorHandling.defaultErrorHandler(e)))
            }
        }
    }

}
