/*
 * Loads one page of books for a store category and passes the outcome to the continuation as an
 * action. The current plan picks the path. Outside Unlimited, the call may only request the
 * category's embedded book details, or it fetches store category books flagged against the
 * wishlist. Under Unlimited, it fetches browse hits flagged against the user's library. Both fetch
 * helpers use the constructor's page, pageSize and categoryId, and emit CategoryBooksSuccess or a
 * MessageFailure.
 */
package app.library

import app.analytics.sync.ExtendedMiddleware
import app.analytics.sync.LoadDataContinuation
import app.configuration.Plan
import app.configuration.currentPlan
import app.database.AppDatabase
import app.di.ParamHolder
import app.errors.defaultErrorHandler
import app.functional.BinaryFunction
import app.http.ApiClient
import app.library.state.LoadStatus
import app.audiobook.BookDao
import app.audiobook.StoreCategoryDao
import app.model.WishlistBookResponse
import app.result.Failure
import app.result.Success

class CategoryPageLoader(
  private val page: Int = 0,
  private val pageSize: Int = 50,
  private val categoryId: String,
) : ExtendedMiddleware {
  override suspend fun process(
    state: GetAppState,
    scope: LoadDataContinuation,
    database: AppDatabase,
    api: ApiClient,
    options: Map<*, *>,
    params: ParamHolder,
  ) {
    // The non-null assertion throws if the state callback yields null.
    val categories = state(null)!!.storeCategories.categories
    val category = categories.find { (it as StoreCategoryDao).categoryId == categoryId } as StoreCategoryDao?

    if (currentPlan() != Plan.Unlimited) {
      // Outside Unlimited, a missing category throws IllegalStateException with this message
      // instead of loading.
      checkNotNull(category) {
        "category cannot be null when fetching a category"
      }

      // A category carrying a book ends the call here without any page fetch; the details request
      // is dispatched only while bookAbout has none.
      category.book?.let { book ->
        // load about only if we do not have that present
        if (category.bookAbout.book == null) {
          scope(BookAboutFetcher(book.bookId, null, aboutBookType = AboutBookType.BROWSE_EMBEDDED))
        }

        return
      }

      // State is read again rather than reusing category, so a loading status that changed since
      // the first read is seen.
      val categories2 = state(null)!!.storeCategories.categories
      val updatedCategory = categories2.find { (it as StoreCategoryDao).categoryId == categoryId } as StoreCategoryDao?

      // in case we have already finished loading the first page (page == 0)
      if (updatedCategory?.loadingState == LoadStatus.FINISHED && page == 0) {
        return
      }

      val wishlistSize = state(null)!!.wishlist.books.size
      if (wishlistSize > 0) {
        val wishlistedBookIds = state(null)!!.wishlist.books.map { (it as WishlistBookResponse).bookId }
        fetchFilteredHits(api, wishlistedBookIds, scope)
      } else {
        // With an empty wishlist, ResultStateEmitter is dispatched first, and the wishlist ids are
        // then read through a state call whose predicate matches SuccessWishlist or FailureMessage
        // actions.
        scope(ResultStateEmitter())

        val wishilistedBookIds2 = state { action: Any? -> action is SuccessWishlist || action is FailureMessage }!!.wishlist.books.map { (it as WishlistBookResponse).bookId }
        fetchFilteredHits(api, wishilistedBookIds2, scope)
      }

      return
    }

    // nothing to load if this page is already loaded or there are no more pages
    if (category != null && category.loadingState == LoadStatus.FINISHED && (category.page == page || page >= category.totalPages)) {
      return
    }

    val hashSet = state(null)!!.userLibrary.allUserBooks.map {
      (it as BookDao).bookId
    }.toHashSet()

    fetchHits(api, hashSet, scope)
  }

  suspend fun fetchHits(
    api: ApiClient,
    hashSet: HashSet<String>,
    scope: LoadDataContinuation
  ) {
    val result = api.getBrowseCategories(
      browseCategoryId = categoryId,
      pageNumber = page,
      hitsPerPage = pageSize,
    )

    val nextState = when (result) {
      is Success -> CategoryBooksSuccess(
        categoryId,
        ArrayList(result.value.hits.map { hit ->
          SearchHitMapper.toBook(
            hit,
            hashSet.contains(hit.bookId),
            false,
          )
        }),
        page,
        result.value.nbPages
      )

      is Failure -> MessageFailure(defaultErrorHandler(result.error))
    }

    scope(nextState)
  }

  /**
   * Unlike fetchHits, owned is always false, the wishlisted flag comes from the id list, and the
   * page reported is the one in the response rather than the constructor's.
   */
  suspend fun fetchFilteredHits(
    api: ApiClient,
    wishilistedBookIds2: List<String>,
    scope: LoadDataContinuation
  ) {
    val result = api.getStoreCategoryBooks(
      categoryId = categoryId,
      pageNumber = page,
      hitsPerPage = pageSize,
    )

    val nextState = when (result) {
      is Success -> CategoryBooksSuccess(
        categoryId,
        ArrayList(result.value.hits.map { hit ->
          SearchHitMapper.toBook(
            hit,
            false,
            wishilistedBookIds2.any { it == hit.bookId },
          )
        }),
        result.value.page,
        result.value.nbPages
      )

      is Failure -> MessageFailure(defaultErrorHandler(result.error))
    }

    scope(nextState)
  }
}
