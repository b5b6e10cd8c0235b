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
import app.result.Failure
import app.result.Success

/**
 * Loads one page of a category's books and emits the result through the continuation. The page
 * defaults to the first page, with 50 hits per page.
 */
class CategoryPageLoader(
  private val categoryId: String,
  private val page: Int = 0,
  private val pageSize: Int = 50
) : ExtendedMiddleware {
  override suspend fun process(
    state: GetAppState,
    scope: LoadDataContinuation,
    database: AppDatabase,
    api: ApiClient,
    options: Map<*, *>,
    params: ParamHolder,
  ) {
    val categories = state(null)!!.storeCategories.categories
    val category = categories.find { it.categoryId == categoryId }

    // Plans other than Unlimited load an embedded book or the store listing, marked against the
    // wishlist. Unlimited reads the browse listing, marked against the user library.
    if (currentPlan() != Plan.Unlimited) {
      // On this path a category missing from state throws IllegalStateException.
      checkNotNull(category) {
        "category cannot be null when fetching a category"
      }

      // A category that holds a single book only fetches that book's about text and never loads a
      // page of hits.
      category.book?.let { book ->
        // load about only if we do not have that present
        if (category.bookAbout.about == null) {
          scope(BookAboutFetcher(book.bookId, null, type = AboutBookType.BROWSE_EMBEDDED))
        }

        return
      }

      val categories2 = state(null)!!.storeCategories.categories
      val updatedCategory = categories2.find { it.categoryId == categoryId }

      // in case we have already finished loading the first page (page == 0)
      if (updatedCategory?.loadingState == LoadStatus.FINISHED && page == 0) {
        return
      }

      val wishlistSize = state(null)!!.wishlist.books.size
      if (wishlistSize > 0) {
        val wishlistedBookIds = state(null)!!.wishlist.books.map { it.bookId }
        fetchFilteredHits(api, wishlistedBookIds, scope)
      } else {
        scope(ResultStateEmitter())

        val wishilistedBookIds2 = state { it }!!.wishlist.books.map { it.bookId }
        fetchFilteredHits(api, wishilistedBookIds2, scope)
      }

      return
    }

    // nothing to load if this page is already loaded or there are no more pages
    if (category != null && (category.page == page || category.page + 1 >= category.totalPages)) {
      return
    }

    // A hash set keeps the ownership lookup for each hit in constant time.
    val hashSet = state(null)!!.userLibrary.books.map {
      it.bookId
    }.toHashSet()

    fetchHits(api, hashSet, scope)
  }

  suspend fun fetchHits(
    api: ApiClient,
    hashSet: HashSet<String>,
    scope: BinaryFunction
  ) {
    val result = api.getBrowseCategories(
      id = categoryId,
      page = page,
      hitsPerPage = pageSize,
    )

    // currentPage is the requested page here, while fetchFilteredHits takes the page reported by
    // the response.
    val nextState = when (result) {
      is Success -> CategoryBooksSuccess(
        id = categoryId,
        books = result.value.hits.map { hit ->
          SearchHitMapper.toBook(
            hit,
            hashSet.contains(hit.bookId),
            false,
          )
        },
        currentPage = page,
        maxPage = result.value.nbPages
      )

      is Failure -> MessageFailure(defaultErrorHandler(result.error))
    }

    scope(nextState)
  }

  suspend fun fetchFilteredHits(
    api: ApiClient,
    wishilistedBookIds2: List<String>,
    scope: BinaryFunction
  ) {
    val result = api.getStoreCategoryBooks(
      id = categoryId,
      page = page,
      hitsPerPage = pageSize,
    )

    val nextState = when (result) {
      is Success -> CategoryBooksSuccess(
        id = categoryId,
        books = result.value.hits.map { hit ->
          SearchHitMapper.toBook(
            hit,
            false,
            wishilistedBookIds2.any { it == hit.bookId },
          )
        },
        currentPage = result.value.page,
        maxPage = result.value.nbPages
      )

      is Failure -> MessageFailure(defaultErrorHandler(result.error))
    }

    scope(nextState)
  }
}
