/*
 * Implements the ApiService calls as HTTP requests sent through the Ktor client held by an
 * ApiClient2, and turns each reply into a Success or a Failure. Every call first asks
 * service.config whether the device is connected; if it is not, the call returns a Failure
 * carrying NoConnectionError without sending anything. Otherwise GET calls put query values into a
 * RequestParams and append the service headers, while POST and PATCH calls hand a RequestParams to
 * service.setRequestBody. The reply is decoded into the declared type. A decode failure logs the
 * raw body text and, like any other exception, is turned into a Failure by service.mapError.
 */
package app.http

import app.analytics.ApiService
import app.errors.NoConnectionError
import app.functional.Failure
import app.functional.Result
import app.functional.Success
import app.logging.GlobalLogger
import app.logging.LogLevel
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
import app.model.SkusRequest
import app.model.SuccessFailResponse
import app.model.SyncLocationRequest
import app.model.SyncLocationResponse
import app.model.Tabs
import app.model.TimeReportResponse
import app.model.UserPlayTimeStats
import app.model.WishlistBookResponse
import billing.ApiPurchaseRequest
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.contentLength
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement

/**
 * Holds no state beyond the injected service. Each method builds its own RequestParams, so calls
 * share nothing except the client, config, header and body setup and error mapping reached through
 * service.
 */
class ApiClient(
    private val service: ApiClient2,
) : ApiService {
    /**
     * Requests one page of search hits for a store category. For example, categoryId "42",
     * pageNumber 2 and hitsPerPage 20 target store/categories/42 with page 2 and hitsPerPage 20
     * put as query values. No bounds are checked here, so zero or negative values are sent as
     * given.
     */
    override suspend fun getStoreCategoryBooks(
        categoryId: String,
        pageNumber: Int,
        hitsPerPage: Int,
    ): Result<SearchResponse<SearchHit>> {
        val path = "store/categories/${categoryId}"
        // The connectivity check sits outside the try, so a Failure is returned before any
        // RequestParams or request is made, and anything thrown by isConnected itself is not
        // caught by this method.
        if (!service.config.isConnected()) return Failure(
            errorResponse = NoConnectionError()
        )
        return try {
            val context = RequestParams()
            context.put("page", pageNumber)
            context.put("hitsPerPage", hitsPerPage)
            // Inside the builder block the relative path is set first, then the RequestParams
            // values are merged into the URL parameters, then the service headers are added, and
            // GET is chosen as the method.
            val response = service.client.request {
                url(path)
                url { context.appendTo(parameters) }
                headers { service.appendHeaders(this) }
                method = HttpMethod.Get
            }
            // The inner try guards only decoding. A SerializationException here means a reply
            // arrived but did not match SearchResponse<SearchHit>, so the body is read as UTF-8
            // text for the log before mapError builds the Failure; if that read throws, the outer
            // catch maps the new exception instead.
            try {
                Success(response.body<SearchResponse<SearchHit>>())
            } catch (e: SerializationException) {
                val text = response.bodyAsText(Charsets.UTF_8)
                GlobalLogger.log(LogLevel.Error, "ApiClient") { "GET response could not be parsed: $text" }
                service.mapError(e)
            }
        } catch (e: Exception) {
            service.mapError(e)
        }
    }

    /**
     * Same shape as getStoreCategoryBooks but against the fixed path store/search, with the free
     * text sent as the searchTerm query value. An empty or blank text is still sent, since nothing
     * checks it.
     */
    override suspend fun searchStore(
        text: String,
        pageNumber: Int,
        hitsPerPage: Int
    ): Result<SearchResponse<SearchHit>> {
        if (!service.config.isConnected()) return Failure(
            errorResponse = NoConnectionError()
        )
        return try {
            val context = RequestParams()
            context.put("searchTerm", text)
            context.put("page", pageNumber)
            context.put("hitsPerPage", hitsPerPage)
            val response = service.client.request {
                url("store/search")
                url { context.appendTo(parameters) }
                headers { service.appendHeaders(this) }
                method = HttpMethod.Get
            }
            try {
                Success(response.body<SearchResponse<SearchHit>>())
            } catch (e: SerializationException) {
                val responseText = response.bodyAsText(Charsets.UTF_8)
                GlobalLogger.log(LogLevel.Error, "ApiClient") { "GET response could not be parsed: $responseText" }
                service.mapError(e)
            }
        } catch (e: Exception) {
            service.mapError(e)
        }
    }

    /**
     * Pages through a browse category under store/browse/categories. For example, browseCategoryId
     * "7" with pageNumber 0 and hitsPerPage 50 requests store/browse/categories/7 with page 0 and
     * hitsPerPage 50.
     */
    override suspend fun getBrowseCategories(
        browseCategoryId: String,
        pageNumber: Int,
        hitsPerPage: Int
    ): Result<SearchResponse<SearchHit>> {
        val path = "store/browse/categories/$browseCategoryId"
        if (!service.config.isConnected()) return Failure(
            errorResponse = NoConnectionError()
        )
        return try {
            val context = RequestParams()
            context.put("page", pageNumber)
            context.put("hitsPerPage", hitsPerPage)
            val response = service.client.request {
                url(path)
                url { context.appendTo(parameters) }
                headers { service.appendHeaders(this) }
                method = HttpMethod.Get
            }
            try {
                Success(response.body<SearchResponse<SearchHit>>())
            } catch (e: SerializationException) {
                val text = response.bodyAsText(Charsets.UTF_8)
                GlobalLogger.log(LogLevel.Error, "ApiClient") { "GET response could not be parsed: $text" }
                service.mapError(e)
            }
        } catch (e: Exception) {
            service.mapError(e)
        }
    }

    /**
     * Fetches one author by the numeric id placed in the path; id 1001 gives person/author/1001.
     * No values are put into the RequestParams before it is appended.
     */
    override suspend fun getAuthor(id: Long): Result<PersonResponse> {
        val path = "person/author/$id"
        if (!service.config.isConnected()) return Failure(
            errorResponse = NoConnectionError()
        )
        return try {
            val context = RequestParams()
            val response = service.client.request {
                url(path)
                url { context.appendTo(parameters) }
                headers { service.appendHeaders(this) }
                method = HttpMethod.Get
            }
            try {
                Success(response.body<PersonResponse>())
            } catch (e: SerializationException) {
                val text = response.bodyAsText(Charsets.UTF_8)
                GlobalLogger.log(LogLevel.Error, "ApiClient") { "GET response could not be parsed: $text" }
                service.mapError(e)
            }
        } catch (e: Exception) {
            service.mapError(e)
        }
    }

    /**
     * Despite the get prefix, this sends a PATCH to account, passing an empty RequestParams with
     * true to setRequestBody, and decodes a SuccessFailResponse.
     */
    override suspend fun getAccount(): Result<SuccessFailResponse> {
        if (!service.config.isConnected()) return Failure(
            errorResponse = NoConnectionError()
        )
        return try {
            val context = RequestParams()
            // Unlike the GET calls, this block does not call appendHeaders itself; everything
            // besides the path and method is left to setRequestBody.
            val response = service.client.request {
                url("account")
                service.setRequestBody(this, context, true)
                method = HttpMethod.Patch
            }
            try {
                Success(response.body<SuccessFailResponse>())
            } catch (e: SerializationException) {
                val text = response.bodyAsText(Charsets.UTF_8)
                GlobalLogger.log(LogLevel.Error, "ApiClient") { "PATCH response could not be parsed: $text" }
                service.mapError(e)
            }
        } catch (e: Exception) {
            service.mapError(e)
        }
    }

    /**
     * Reads the whole account library in one GET with no paging values and decodes a JSON list. An
     * empty array in the reply gives a Success holding an empty list.
     */
    override suspend fun getLibraryBooks(): Result<List<LibraryBookResponse>> {
        if (!service.config.isConnected()) return Failure(
            errorResponse = NoConnectionError()
        )
        return try {
            val context = RequestParams()
            val response = service.client.request {
                url("account/library")
                url { context.appendTo(parameters) }
                headers { service.appendHeaders(this) }
                method = HttpMethod.Get
            }
            try {
                Success(response.body<List<LibraryBookResponse>>())
            } catch (e: SerializationException) {
                val text = response.bodyAsText(Charsets.UTF_8)
                GlobalLogger.log(LogLevel.Error, "ApiClient") { "GET response could not be parsed: $text" }
                service.mapError(e)
            }
        } catch (e: Exception) {
            service.mapError(e)
        }
    }

    /**
     * Sends the given SKUs, wrapped in a SkusRequest, as the PATCH body to account/library.
     * Duplicates and an empty list are passed through unchanged, because nothing here filters
     * them.
     */
    override suspend fun addToLibrary(skus: ArrayList<String>): Result<SuccessFailResponse> {
        if (!service.config.isConnected()) return Failure(
            errorResponse = NoConnectionError()
        )
        return try {
            val context = RequestParams()
            // The typed request object goes into body rather than being split into put calls, so
            // setRequestBody receives it whole.
            context.body = SkusRequest(skus)
            val response = service.client.request {
                url("account/library")
                service.setRequestBody(this, context, true)
                method = HttpMethod.Patch
            }
            try {
                Success(response.body<SuccessFailResponse>())
            } catch (e: SerializationException) {
                val text = response.bodyAsText(Charsets.UTF_8)
                GlobalLogger.log(LogLevel.Error, "ApiClient") { "PATCH response could not be parsed: $text" }
                service.mapError(e)
            }
        } catch (e: Exception) {
            service.mapError(e)
        }
    }

    /**
     * Same GET pattern as getLibraryBooks against wishlist, decoding a list of
     * WishlistBookResponse.
     */
    override suspend fun getWishlist(): Result<List<WishlistBookResponse>> {
        if (!service.config.isConnected()) return Failure(
            errorResponse = NoConnectionError()
        )
        return try {
            val context = RequestParams()
            val response = service.client.request {
                url("wishlist")
                url { context.appendTo(parameters) }
                headers { service.appendHeaders(this) }
                method = HttpMethod.Get
            }
            try {
                Success(response.body<List<WishlistBookResponse>>())
            } catch (e: SerializationException) {
                val text = response.bodyAsText(Charsets.UTF_8)
                GlobalLogger.log(LogLevel.Error, "ApiClient") { "GET response could not be parsed: $text" }
                service.mapError(e)
            }
        } catch (e: Exception) {
            service.mapError(e)
        }
    }

    /**
     * The SKU is placed into the path as given, so book "abc" becomes book/abc/about.
     */
    override suspend fun fetchBookAbout(bookSku: String): Result<BookAboutResponse> {
        val path = "book/$bookSku/about"
        if (!service.config.isConnected()) {
            return Failure(NoConnectionError())
        }
        return try {
            val context = RequestParams()
            val response = service.client.request {
                url(path)
                url { context.appendTo(parameters) }
                headers { service.appendHeaders(this) }
                method = HttpMethod.Get
            }
            try {
                Success(response.body<BookAboutResponse>())
            } catch (e: SerializationException) {
                val text = response.bodyAsText(Charsets.UTF_8)
                GlobalLogger.log(LogLevel.Error, "ApiClient") { "GET response could not be parsed: $text" }
                service.mapError(e)
            }
        } catch (e: Exception) {
            service.mapError(e)
        }
    }

    /**
     * Fetches the account credit balance with a plain GET to account/credits and decodes an
     * AccountCredits.
     */
    override suspend fun getAccountCredits(): Result<AccountCredits> {
        if (!service.config.isConnected()) {
            return Failure(NoConnectionError())
        }
        return try {
            val context = RequestParams()
            val response = service.client.request {
                url("account/credits")
                url { context.appendTo(parameters) }
                headers { service.appendHeaders(this) }
                method = HttpMethod.Get
            }
            try {
                Success(response.body<AccountCredits>())
            } catch (e: SerializationException) {
                val text = response.bodyAsText(Charsets.UTF_8)
                GlobalLogger.log(LogLevel.Error, "ApiClient") { "GET response could not be parsed: $text" }
                service.mapError(e)
            }
        } catch (e: Exception) {
            service.mapError(e)
        }
    }

    /**
     * Lists the libraries returned by account/libraries/all. The list is decoded in one piece,
     * with no paging values sent.
     */
    override suspend fun getAllLibraries(): Result<List<AvailableLibrary>> {
        if (!service.config.isConnected()) return Failure(
            errorResponse = NoConnectionError()
        )
        return try {
            val context = RequestParams()
            val response = service.client.request {
                url("account/libraries/all")
                url { context.appendTo(parameters) }
                headers { service.appendHeaders(this) }
                method = HttpMethod.Get
            }
            try {
                Success(response.body<List<AvailableLibrary>>())
            } catch (e: SerializationException) {
                val text = response.bodyAsText(Charsets.UTF_8)
                GlobalLogger.log(LogLevel.Error, "ApiClient") { "GET response could not be parsed: $text" }
                service.mapError(e)
            }
        } catch (e: Exception) {
            service.mapError(e)
        }
    }

    /**
     * Posts the caller's list as the body of duration-events and decodes a TimeReportResponse. The
     * list is typed List<Any>, so whether its elements can be encoded only shows once the body is
     * serialized; any exception raised then becomes a Failure through the outer catch.
     */
    override suspend fun sendDurationEvents(json: List<Any>): Result<TimeReportResponse> {
        if (!service.config.isConnected()) return Failure(
            errorResponse = NoConnectionError()
        )
        return try {
            val context = RequestParams()
            context.body = json
            val response = service.client.request {
                url("duration-events")
                service.setRequestBody(this, context, true)
                method = HttpMethod.Post
            }
            try {
                Success(response.body<TimeReportResponse>())
            } catch (e: SerializationException) {
                val text = response.bodyAsText(Charsets.UTF_8)
                GlobalLogger.log(LogLevel.Error, "ApiClient") { "POST response could not be parsed: $text" }
                service.mapError(e)
            }
        } catch (e: Exception) {
            service.mapError(e)
        }
    }

    /**
     * Builds the sign-up body from plain put calls and posts it to account/create. It passes false
     * to setRequestBody, as login and resetPassword do, while the calls that set body pass true.
     */
    override suspend fun createAccount(
        firstName: String,
        lastName: String,
        userName: String,
        password: String,
        libraryId: Long?,
        libraryData: List<LibraryExtraRequestData>?
    ): Result<Unit> {
        if (!service.config.isConnected()) return Failure(
            errorResponse = NoConnectionError()
        )
        return try {
            val body = RequestParams()
            body.put("firstName", firstName)
            body.put("lastName", lastName)
            body.put("userName", userName)
            body.put("password", password)
            // The library fields are sent only as a pair. libraryId 5 with a non-null list adds
            // both. libraryId 5 with null libraryData, or a list with a null libraryId, adds
            // neither.
            if (libraryId != null && libraryData != null) {
                body.put("libraryId", libraryId)
                // libraryData is encoded to a JsonElement first, so RequestParams receives the
                // list as structured JSON. An empty list becomes an empty JSON array and is still
                // added.
                body.put(
                    "libraryData",
                    Json.encodeToJsonElement(libraryData)
                )
            }
            val response = service.client.request {
                url("account/create")
                service.setRequestBody(this, body, false)
                method = HttpMethod.Post
            }
            try {
                // The Result carries no value, so nothing from the reply content is passed back to
                // the caller on success.
                Success(response.body<Unit>())
            } catch (e: SerializationException) {
                val text = response.bodyAsText(Charsets.UTF_8)
                GlobalLogger.log(LogLevel.Error, "ApiClient") { "POST response could not be parsed: $text" }
                service.mapError(e)
            }
        } catch (e: Exception) {
            service.mapError(e)
        }
    }

    /**
     * Posts the device id, user name, password and device name to account/login; the device name
     * goes under the key device. On success it decodes a LoginResponse.
     */
    override suspend fun login(
        userName: String,
        password: String,
        deviceId: String,
        deviceName: String
    ): Result<LoginResponse> {
        if (!service.config.isConnected()) return Failure(
            errorResponse = NoConnectionError()
        )
        return try {
            val body = RequestParams()
            body.put("deviceId", deviceId)
            body.put("userName", userName)
            body.put("password", password)
            body.put("device", deviceName)
            val response = service.client.request {
                url("account/login")
                service.setRequestBody(this, body, false)
                method = HttpMethod.Post
            }
            try {
                Success(response.body<LoginResponse>())
            } catch (e: SerializationException) {
                val text = response.bodyAsText(Charsets.UTF_8)
                GlobalLogger.log(LogLevel.Error, "ApiClient") { "POST response could not be parsed: $text" }
                service.mapError(e)
            }
        } catch (e: Exception) {
            service.mapError(e)
        }
    }

    /**
     * Posts the purchase request as the body of account/add-to-library/credits and returns the
     * reply decoded as a String.
     */
    override suspend fun addCreditsToLibrary(
        apiPurchaseRequest: ApiPurchaseRequest
    ): Result<String> {
        if (!service.config.isConnected()) return Failure(
            errorResponse = NoConnectionError()
        )
        return try {
            val context = RequestParams()
            context.body = apiPurchaseRequest
            val response = service.client.request {
                url("account/add-to-library/credits")
                service.setRequestBody(this, context, true)
                method = HttpMethod.Post
            }
            try {
                Success(response.body<String>())
            } catch (e: SerializationException) {
                val text = response.bodyAsText(Charsets.UTF_8)
                GlobalLogger.log(LogLevel.Error, "ApiClient") { "POST response could not be parsed: $text" }
                service.mapError(e)
            }
        } catch (e: Exception) {
            service.mapError(e)
        }
    }

    /**
     * Posts only the user name to account/resetpassword. A Success carries nothing beyond the
     * request having completed without an exception.
     */
    override suspend fun resetPassword(userName: String): Result<Unit> {
        if (!service.config.isConnected()) return Failure(
            errorResponse = NoConnectionError()
        )
        return try {
            val body = RequestParams()
            body.put("userName", userName)
            val response = service.client.request {
                url("account/resetpassword")
                service.setRequestBody(this, body, false)
                method = HttpMethod.Post
            }
            try {
                Success(response.body<Unit>())
            } catch (e: SerializationException) {
                val text = response.bodyAsText(Charsets.UTF_8)
                GlobalLogger.log(LogLevel.Error, "ApiClient") { "POST response could not be parsed: $text" }
                service.mapError(e)
            }
        } catch (e: Exception) {
            service.mapError(e)
        }
    }

    /**
     * Fetches the store browse tabs from store/browse as a single Tabs object.
     */
    override suspend fun getStoreBrowseList(): Result<Tabs> {
        if (!service.config.isConnected()) return Failure(
            errorResponse = NoConnectionError()
        )
        return try {
            val context = RequestParams()
            val response = service.client.request {
                url("store/browse")
                url { context.appendTo(parameters) }
                headers { service.appendHeaders(this) }
                method = HttpMethod.Get
            }
            try {
                Success(response.body<Tabs>())
            } catch (e: SerializationException) {
                val text = response.bodyAsText(Charsets.UTF_8)
                GlobalLogger.log(LogLevel.Error, "ApiClient") { "GET response could not be parsed: $text" }
                service.mapError(e)
            }
        } catch (e: Exception) {
            service.mapError(e)
        }
    }

    /**
     * Fetches the store categories from store/categories as one list, with no paging values.
     */
    override suspend fun getStoreCategories(): Result<List<CategoryResponse>> {
        if (!service.config.isConnected()) return Failure(
            errorResponse = NoConnectionError()
        )
        return try {
            val context = RequestParams()
            val response = service.client.request {
                url("store/categories")
                url { context.appendTo(parameters) }
                headers { service.appendHeaders(this) }
                method = HttpMethod.Get
            }
            try {
                Success(response.body<List<CategoryResponse>>())
            } catch (e: SerializationException) {
                val text = response.bodyAsText(Charsets.UTF_8)
                GlobalLogger.log(LogLevel.Error, "ApiClient") { "GET response could not be parsed: $text" }
                service.mapError(e)
            }
        } catch (e: Exception) {
            service.mapError(e)
        }
    }

    /**
     * Runs in two stages. The first stage mirrors the other GET calls but keeps an HttpResponse as
     * its Success value; the second stage decides from that response whether a stored position
     * exists. For book "b1" the path is book/b1/sync/position.
     */
    override suspend fun getAldaRelPositionResponse(bookSku: String): Result<SyncLocationResponse?> {
        val path = "book/$bookSku/sync/position"
        // The offline case and any request error are both folded into one Result, so they leave
        // through the same early return below.
        val result: Result<HttpResponse> = if (!service.config.isConnected()) {
            Failure(errorResponse = NoConnectionError())
        } else {
            try {
                val context = RequestParams()
                val response = service.client.request {
                    url(path)
                    url { context.appendTo(parameters) }
                    headers { service.appendHeaders(this) }
                    method = HttpMethod.Get
                }
                try {
                    Success(response.body<HttpResponse>())
                } catch (e: SerializationException) {
                    val text = response.bodyAsText(Charsets.UTF_8)
                    GlobalLogger.log(LogLevel.Error, "ApiClient") { "GET response could not be parsed: $text" }
                    service.mapError(e)
                }
            } catch (e: Exception) {
                service.mapError(e)
            }
        }
        // A Failure from the first stage is returned unchanged, and only a Success reaches the
        // body checks.
        val response = when (result) {
            is Success -> result.value
            is Failure -> return result
        }
        return try {
            // An empty body means no position has been stored for this book
            val length = response.contentLength()
            // The reply counts as empty in two cases: a declared Content-Length of 0, or no
            // Content-Length and a body that is blank once read as text, such as "" or only
            // whitespace. Either case yields Success(null) instead of a Failure. A declared
            // non-zero length skips the text read and goes straight to decoding.
            if (length == 0L || (length == null && response.bodyAsText(Charsets.UTF_8).isBlank())) {
                Success(null)
            } else {
                // A body that fails to decode is mapped to a Failure like the other calls.
                Success(response.body<SyncLocationResponse>())
            }
        } catch (e: Exception) {
            // Any exception from reading or decoding the body lands here and is mapped the same
            // way as in the other calls.
            service.mapError(e)
        }
    }

    /**
     * The book id in the path is taken from the request itself, and the same request object is
     * posted as the body, so the path and the body name the same book.
     */
    override suspend fun saveSyncPosition(syncLocationRequest: SyncLocationRequest): Result<Unit> {
        val path = "book/${syncLocationRequest.bookId}/sync/position"
        if (!service.config.isConnected()) return Failure(
            errorResponse = NoConnectionError()
        )
        return try {
            val context = RequestParams()
            context.body = syncLocationRequest
            val response = service.client.request {
                url(path)
                service.setRequestBody(this, context, true)
                method = HttpMethod.Post
            }
            try {
                Success(response.body<Unit>())
            } catch (e: SerializationException) {
                val text = response.bodyAsText(Charsets.UTF_8)
                GlobalLogger.log(LogLevel.Error, "ApiClient") { "POST response could not be parsed: $text" }
                service.mapError(e)
            }
        } catch (e: Exception) {
            service.mapError(e)
        }
    }

    /**
     * Fetches listening statistics with a plain GET to account/listening-stats and decodes a
     * UserPlayTimeStats.
     */
    override suspend fun getListeningStats(): Result<UserPlayTimeStats> {
        if (!service.config.isConnected()) {
            return Failure(NoConnectionError())
        }
        return try {
            val context = RequestParams()
            val response = service.client.request {
                url("account/listening-stats")
                url { context.appendTo(parameters) }
                headers { service.appendHeaders(this) }
                method = HttpMethod.Get
            }
            try {
                Success(response.body<UserPlayTimeStats>())
            } catch (e: SerializationException) {
                val text = response.bodyAsText(Charsets.UTF_8)
                GlobalLogger.log(LogLevel.Error, "ApiClient") { "GET response could not be parsed: $text" }
                service.mapError(e)
            }
        } catch (e: Exception) {
            service.mapError(e)
        }
    }

    /**
     * Posts the app version request as the body of app-version and decodes an AppVersionResponse.
     */
    override suspend fun getAppVersion(appVersionRequest: AppVersionRequest): Result<AppVersionResponse> {
        if (!service.config.isConnected()) return Failure(
            errorResponse = NoConnectionError()
        )
        return try {
            val context = RequestParams()
            context.body = appVersionRequest
            val response = service.client.request {
                url("app-version")
                service.setRequestBody(this, context, true)
                method = HttpMethod.Post
            }
            try {
                Success(response.body<AppVersionResponse>())
            } catch (e: SerializationException) {
                val text = response.bodyAsText(Charsets.UTF_8)
                GlobalLogger.log(LogLevel.Error, "ApiClient") { "POST response could not be parsed: $text" }
                service.mapError(e)
            }
        } catch (e: Exception) {
            service.mapError(e)
        }
    }

    /**
     * Not an override, so callers reach it only through the ApiClient type, not through
     * ApiService. It posts the purchase request to account/add-to-library/external and returns the
     * reply as a String. It matches addCreditsToLibrary except for the path.
     */
    suspend fun addExternalToLibrary(data: ApiPurchaseRequest): Result<String> {
        if (!service.config.isConnected()) {
            return Failure(NoConnectionError())
        }
        return try {
            val context = RequestParams()
            context.body = data
            val response = service.client.request {
                url("account/add-to-library/external")
                service.setRequestBody(this, context, true)
                method = HttpMethod.Post
            }
            try {
                Success(response.body<String>())
            } catch (e: SerializationException) {
                val text = response.bodyAsText(Charsets.UTF_8)
                GlobalLogger.log(LogLevel.Error, "ApiClient") { "POST response could not be parsed: $text" }
                service.mapError(e)
            }
        } catch (e: Exception) {
            service.mapError(e)
        }
    }
}
