/*
 * Declares each backend call the app makes as a suspend function, so callers await it from
 * coroutines and branch on the returned Result. AnalyticsTracker.upload, for example, reads a
 * Success for the next check-in and logs a Failure. The last four members are default methods that
 * pass straight to declared calls. They give other callers the names those callers use, while
 * implementations supply only the abstract methods.
 */
package app.analytics

import app.functional.Result
import app.model.AccountCredits
import app.model.AppVersionRequest
import app.model.AppVersionResponse
import app.model.AvailableLibrary
import app.model.BookAboutResponse
import app.model.CategoryResponse
import app.model.LibraryBookResponse
import app.model.LibraryExtraRequestData
import app.model.LoginResponse
import app.model.PersonResponse
import app.model.SearchHit
import app.model.SearchResponse
import app.model.SuccessFailResponse
import app.model.SyncLocationRequest
import app.model.SyncLocationResponse
import app.model.Tabs
import app.model.TimeReportResponse
import app.model.UserPlayTimeStats
import app.model.WishlistBookResponse
import billing.ApiPurchaseRequest

/** The store's REST API as the app calls it (implemented by app.http.ApiClient); every call returns a Result. */
interface ApiService {
    /**
     * The three paged searches take the same page number and page size, and all return
     * SearchResponse<SearchHit>.
     */
    suspend fun getStoreCategoryBooks(categoryId: String, pageNumber: Int, hitsPerPage: Int): Result<SearchResponse<SearchHit>>
    suspend fun searchStore(text: String, pageNumber: Int, hitsPerPage: Int): Result<SearchResponse<SearchHit>>
    suspend fun getBrowseCategories(browseCategoryId: String, pageNumber: Int, hitsPerPage: Int): Result<SearchResponse<SearchHit>>
    suspend fun getAuthor(id: Long): Result<PersonResponse>
    suspend fun getAccount(): Result<SuccessFailResponse>
    suspend fun getLibraryBooks(): Result<List<LibraryBookResponse>>
    suspend fun addToLibrary(skus: ArrayList<String>): Result<SuccessFailResponse>
    suspend fun getWishlist(): Result<List<WishlistBookResponse>>
    suspend fun fetchBookAbout(bookSku: String): Result<BookAboutResponse>
    suspend fun getAccountCredits(): Result<AccountCredits>
    suspend fun getAllLibraries(): Result<List<AvailableLibrary>>
    /**
     * AnalyticsTracker.upload passes TimeReportData rebuilt from the stored events, with their row
     * ids. A Success gives nextUpdate and the events the server refused. A Failure leaves every
     * row in place for a later upload.
     */
    suspend fun sendDurationEvents(json: List<Any>): Result<TimeReportResponse>
    suspend fun createAccount(
        firstName: String,
        lastName: String,
        userName: String,
        password: String,
        libraryId: Long?,
        libraryData: List<LibraryExtraRequestData>?
    ): Result<Unit>
    suspend fun login(userName: String, password: String, deviceId: String, deviceName: String): Result<LoginResponse>
    suspend fun addCreditsToLibrary(apiPurchaseRequest: ApiPurchaseRequest): Result<String>
    suspend fun resetPassword(userName: String): Result<Unit>
    suspend fun getStoreBrowseList(): Result<Tabs>
    suspend fun getStoreCategories(): Result<List<CategoryResponse>>
    /**
     * The answer is nullable inside the Result, so a Success may hold no position;
     * getAldaRelPosition below passes to this call.
     */
    suspend fun getAldaRelPositionResponse(bookSku: String): Result<SyncLocationResponse?>
    suspend fun saveSyncPosition(syncLocationRequest: SyncLocationRequest): Result<Unit>
    suspend fun getListeningStats(): Result<UserPlayTimeStats>
    suspend fun getAppVersion(appVersionRequest: AppVersionRequest): Result<AppVersionResponse>

    // The names LibraryLoader, ShelfLoader, SuspendCaseLambda and TrackLookup call.
    suspend fun getLibrary(): Result<List<LibraryBookResponse>> = getLibraryBooks()
    /**
     * Each default here calls its abstract counterpart, so one implementation serves both names;
     * overriding a default would let the two names answer differently.
     */
    suspend fun browseStore(): Result<Tabs> = getStoreBrowseList()
    suspend fun getCategories(): Result<List<CategoryResponse>> = getStoreCategories()
    suspend fun getAldaRelPosition(bookSku: String): Result<SyncLocationResponse?> = getAldaRelPositionResponse(bookSku)
}
