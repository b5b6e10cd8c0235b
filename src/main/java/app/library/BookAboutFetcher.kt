/*
 * Loads the "about" details for one book and reports them through the continuation handler.
 * Construction requires a book id or a SKU. When a SKU is given, `process` first emits the copy
 * stored for the current user, then calls the API. On success with a stored copy, the fetched
 * fields are written to that row off the main thread and the re-read row is emitted. Without a
 * stored copy, a book object is built from the response and the wishlist state. A failure emits
 * FailureBook with the id, so the handler can get two results from one call.
 */
package app.library

import app.analytics.sync.ExtendedMiddleware
import app.analytics.sync.LoadDataContinuation2
import app.audiobook.BookDao
import app.configuration.Plan
import app.database.AppDatabase
import app.database.Book
import app.errors.ErrorHandling
import app.http.ApiClient
import billing.ProductAboutCollector
import app.playback2.PlayTime
import app.result.Failure
import app.result.Success
import app.state2.AppState
import app.model.WishlistBookResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.service.DateParser
import app.service.toBookProduct
import org.koin.core.Koin

class BookAboutFetcher(
    private var bookId: String?,
    private val sku: String?,
    private val aboutBookType: AboutBookType
) : ExtendedMiddleware {

    init {
        // The check throws IllegalStateException at construction when both are null, so `process`
        // always has at least one key to start from.
        check(!(bookId == null && sku == null)) { "either the bookId or the sku must be passed in to fetch book about info" }
    }

    override suspend fun process(
        getState: GetAppState,
        handler: LoadDataContinuation2,
        db: AppDatabase,
        client: ApiClient,
        params: Map<*, *>,
        dependencies: Koin
    ) {
        // `bookId` is a var, so an id derived from the SKU is kept on this instance and reused by
        // later calls.
        if (bookId == null) {
            bookId = sku?.let { up.q_2.j2(2, it) }
        }
        val appState = getState(null) as AppState
        // Look up the copy of the book already stored for the current user
        val localBook: Book? = if (sku != null) {
            val queries = db.bookQueries()
            queries.fetchByBookSKU(
                sku,
                appState.userState.currentUser!!.userId,
            ).executeAsOneOrNull()
        } else null
        // The stored copy is emitted before the network call. If the call then fails, the handler
        // receives this success followed by FailureBook.
        if (localBook != null) {
            handler.invoke(BookAboutSuccess(DateParser.toBookDao(localBook), aboutBookType))
        }

        when (val resp = client.fetchBookAbout(bookId!!)) {
            is Failure -> handler.invoke(FailureBook(ErrorHandling.defaultErrorHandler(resp.error), bookId!!))
            is Success -> {
                val result = resp.value
                if (localBook != null) {
                    val dispatcher = Dispatchers.IO
                    // Store the fetched details on the local copy and emit the stored result
                    val updatedBook = withContext(dispatcher) {
                        // Null optional strings are stored as empty strings, while description,
                        // sampleUrl and abridgement are passed through unchanged.
                        db.bookQueries().updateBookAbout(
                            localBook.id,
                                subtitle = result.subtitle ?: "",
                                imprint = result.imprint ?: "",
                                category = result.category ?: "",
                                description = result.description,
                                narrator = result.narrator ?: "",
                                provider = result.provider ?: "",
                                sampleUrl = result.sampleUrl,
                                abridgement = result.abridgement,
                                numberInSeries = result.seriesInfo?.numInSeries
                        )
                        // The row is re-read by SKU and user id so the emitted result matches what
                        // was stored. The `!!` below throws if the row is gone by then.
                        db.bookQueries().fetchByBookSKU(localBook.sku, localBook.userId).executeAsOneOrNull()
                    }
                    handler.invoke(BookAboutSuccess(DateParser.toBookDao(updatedBook!!, about = result), aboutBookType))
                } else {
                    val id = bookId!!
                    val currentState = getState(null) as AppState
                    // The cast assumes every wishlist entry is a WishlistBookResponse. Any other
                    // entry type throws ClassCastException.
                    val inWishlist = currentState.wishlist.books.any { (it as WishlistBookResponse).bookId == bookId!! }
                    // The main product is the first one with a non-empty customerLibrary,
                    // otherwise the first product. `first()` throws if the response has no
                    // products.
                    val bookDto = DateParser.bookDao(
                        title = result.title,
                        authorName = result.author,
                        author = result.authorInfo,
                        narrator = result.narrator ?: "",
                        narratorInfo = result.narratorInfo,
                        imageUrl = result.imageUrl,
                        duration = if (result.runtime != null) {
                            // Runtime is read as minutes and converted to milliseconds: 90.5 ×
                            // 60000 = 5,430,000 ms. A missing runtime gives a zero duration.
                            PlayTime(
                                (result.runtime.toFloat() * java.util.concurrent.TimeUnit.MINUTES.toMillis(1)).toLong()
                            )
                        } else {
                            PlayTime(0L)
                        },
                        abridgement =result.abridgement,
                        description = result.description,
                        category = result.category ?: "N/A",
                        imprint = result.imprint ?: "N/A",
                        provider = result.provider ?: "N/A",
                        subtitle = result.subtitle ?: "",
                        sampleUrl = result.sampleUrl,
                        seriesInfo = result.seriesInfo,
                        products = result.products.map { product -> product.toBookProduct() },
                        product = (result.products.firstOrNull { !it.customerLibrary.isNullOrEmpty() }
                            ?: result.products.first()).toBookProduct(),
                        quotes = result.quotes,
                        bookId = id,
                        inWishlist = inWishlist,

                        )
                    handler.invoke(BookAboutSuccess(bookDto, aboutBookType))

                    // Only on the Downpour plan, a ProductAboutCollector holding the BookProduct
                    // entries is emitted after the book.
                    if (mm.h_2.V() == Plan.Downpour) {
                        handler.invoke(ProductAboutCollector(bookDto.products.filterIsInstance<app.audiobook.BookProduct>(), aboutBookType))
                    }
                }
            }
        }
    }
}
