/*
 * Runs one of several loading tasks selected by variant, reading the current AppState through
 * getState, querying the local database or the ApiClient, and reporting outcomes by invoking
 * dispatch with result objects. Each branch reads state afresh with getState(null), so it sees
 * whatever the store holds at that moment. Some branches skip network work when state already has
 * the data. Failures go to defaultErrorHandler in most branches, but only some branches also
 * dispatch them.
 */
package app.library

import app.state2.AppState
import app.state2.AppVersionMessage
import app.audiobook.BookDao as BookInfo
import app.audiobook.StoreCategoryBookDao
import app.audiobook.StoreCategoryDao
import app.errors.defaultErrorHandler
import images.ImageUrl
import app.library.state.LoadStatus
import app.errors.ApiError
import app.model.AppVersionRequest
import app.model.AppVersionResponse
import app.http.ApiClient
import app.database.AppDatabase
import app.playback2.PlayTime
import app.analytics.sync.ExtendedMiddleware
import app.analytics.sync.LoadDataContinuation2
import results.Failure
import results.Success
import app.storage.SeriesNames
import app.result.ApiErrorFailure
import app.result.AvailableLibrarySuccess
import app.result.CreditsSuccess
import app.result.FailureMessage
import app.result.PlayTimeStatsSuccess
import app.result.SuccessWithMessage
import support.Environment
import userstate.CurrentUserState

// One middleware per value of variant; each branch runs a different task.
class SuspendCaseLambda(val variant: Int) : ExtendedMiddleware {


    override suspend fun process(getState: suspend (Any?) -> AppState?, dispatch: LoadDataContinuation2, database: AppDatabase, api: ApiClient, extras: Map<*, *>, environment: Environment) {
        when (variant) {
            0 -> {
                val state = getState.invoke(null)
                // A missing user throws here, so nothing is dispatched for this variant.
                val currentUser: CurrentUserState = state?.userState?.currentUser
                    ?: throw IllegalStateException("The user should not be null")


                val bookDao = database.bookDao()
                // The query is keyed by the current user's id and is run to a list before being
                // wrapped and dispatched.
                val books = bookDao.seriesNames(currentUser.userId).executeAsList()

                val series = SuccessSeriesNames(books)

                dispatch.invoke(series)
            }
            1 -> {

                val state = getState.invoke(null)

                // A null userLibrary or allUserBooks throws before any dispatch.
                val bookInfoList = state?.userLibrary?.allUserBooks ?: throw
                IllegalStateException("The user should not be null")
                // Every element must be a BookInfo, or the cast throws ClassCastException.
                val playTimes: List<PlayTime> = bookInfoList.map { (it as BookInfo).runtime }
                // Picks the runtime with the most millis, for example 1000, 5000 and 3000 ms gives
                // 5000; an empty library gives PlayTime(0L).
                val maxRunTime: PlayTime = playTimes.maxByOrNull(PlayTime::millis) ?: PlayTime(0L)
                dispatch.invoke(SuccessLongestBook(maxRunTime))
            }
            2 -> {
                // A null state throws NullPointerException here.
                val appState = getState.invoke(null)!!
                val loadingState = appState.storeCategories.loadingState
                // The categories fetched here; the thunk's dispatch reaches the store later (posted to
                // the main thread), so the state read below may not hold them yet.
                var fetched: List<StoreCategoryDao>? = null


                // Categories are fetched only when loading has not finished; otherwise the ones
                // already in state are used.
                if (loadingState != LoadStatus.FINISHED) {
                    when (val categoriesResult = api.getStoreCategories()) {
                        is Success -> {
                            val categoryList = categoriesResult.value.map { categoryResonse ->
                                val bookInfoDao = categoryResonse.book?.run {
                                    // error() itself throws IllegalStateException, which aborts
                                    // the whole branch for one bad book.
                                    if (this.sku.isEmpty())
                                        throw error("The sku's filed cannot be empty otherwise there's no valid bookID to fetch")
                                    // Only the first sku is kept as the book's id.
                                    val skuNo = sku.first()
                                    StoreCategoryBookDao(
                                        title,
                                        skuNo,
                                        ImageUrl(imageUrl)
                                    )
                                }
                                // Each category starts in LOADING status with its numeric id
                                // turned into a String.
                                StoreCategoryDao(categoryResonse.id.toString(), categoryResonse.label, bookInfoDao, 1, emptyList<Any>(), LoadStatus.LOADING, 8)

                            }
                            dispatch.invoke(CategoriesSuccess(ArrayList(categoryList)))
                            fetched = categoryList
                        }
                        is Failure -> {
                            defaultErrorHandler(categoriesResult.error)
                            // Returning here means no category page is requested after a failed
                            // fetch.
                            return
                        }
                    }
                }

                val noOfIssues = 6
                val page = 0
                val state = getState.invoke(null)!!
                // Prefers the first category in the store, falls back to the first freshly fetched
                // one, and returns silently if neither exists; for example, an empty store with
                // fetched [A, B] gives A's id.
                val categoryId = ((state.storeCategories.categories.firstOrNull() ?: fetched?.firstOrNull() ?: return) as StoreCategoryDao).categoryId
                // Requests the first page, page 0, with room for 6 items.
                dispatch.invoke(CategoryPageLoader(page, noOfIssues, categoryId))
            }
            3 -> {
                val stateResult = getState.invoke(null)!!
                // Libraries are fetched only while the list in state is empty, so repeat calls do
                // nothing once it is filled.
                if(stateResult.userState.allLibraries.isEmpty()) {
                    when (val result = api.getAllLibraries()) {
                        is Success -> {
                            val r = AvailableLibrarySuccess(result.value)
                            dispatch.invoke(r)
                        }
                        is Failure -> defaultErrorHandler(result.error)
                    }
                }
            }
            4 -> {
                // State is read three times, so each read can throw on null, and the fields may
                // come from different snapshots.
                val appVersionRequest = AppVersionRequest(
                    getState.invoke(null)!!.platformState.appBuildNumber,
                    getState.invoke(null)!!.platformState.appDisplayVersion,
                    getState.invoke(null)!!.platformState.appPlatform
                )
                when(val result = api.getAppVersion(appVersionRequest)) {
                    is Success -> {
                        val appVersionResponse: AppVersionResponse = result.value
                        // A success lacking either title or message dispatches nothing.
                        if(appVersionResponse.message != null && appVersionResponse.title != null) {
                            dispatch.invoke(SuccessWithMessage(AppVersionMessage(appVersionResponse.title, appVersionResponse.message, appVersionResponse.forceUpdate)))
                        }
                    }
                    is Failure -> dispatch.invoke((result.error as? ApiError)?.let { ApiErrorFailure(it) } ?: FailureMessage(defaultErrorHandler(result.error)))
                }
            }
            5 -> {
                val result = api.getAccountCredits()
                if(result is Success) {
                    // Only a successful result dispatches credits.
                    dispatch.invoke(CreditsSuccess(result.value.credits))
                }
                if(result is Failure) {
                    // The error is not dispatched
                    val error = result.error
                }
            }
            else -> {
                // This branch handles every variant other than 0 to 5, negatives included.
                val playtimeStats = when(val result = api.getListeningStats()) {
                     is Success -> PlayTimeStatsSuccess(result.value)
                     is Failure -> FailureMessage(defaultErrorHandler(result.error))
                 }
                // One action is dispatched in both outcomes, either the stats or the handled error
                // message.
                dispatch.invoke(playtimeStats)
            }
        }
    }
}
