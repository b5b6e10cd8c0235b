/*
 * Makes a book in the logged-in user's library the active one, given its SKU. It reads the app
 * state, looks the SKU up through the book DAO, and returns early if the playing book already has
 * that SKU. Otherwise it posts a BookProductWithUser event on the EventBus. It then reports either
 * a pre-order failure or a success through loadData. When trackEvent is false, it also reloads the
 * library with the last filter.
 */
package app.library

import app.analytics.sync.ExtendedMiddleware
import app.analytics.sync.LoadDataContinuation
import app.book.BookProductId
import app.book.BookProductWithUser
import app.booksource.EventBus
import app.configuration.Plan
import app.configuration.currentPlan as activePlan
import app.database.AppDatabase
import app.http.ApiClient
import app.mapping.toLibraryBook
import app.service.DateParser
import app.state2.AppState
import app.state2.CannotPlayPreOrder
import app.user.UserId

class PurchaseSkuAction(
  val sku: String,
  val trackEvent: Boolean
): ExtendedMiddleware {
  override suspend fun process(
    getState: suspend (Any?) -> AppState?,
    loadData: LoadDataContinuation,
    db: AppDatabase,
    apiClient: ApiClient,
    systemClient: Map<*, *>,
    container: AppKodein
  ) {
    // The !! throws when the state lookup returns null, and the error call below throws when no
    // user is logged in.
    val state = getState(null)!!
    val currentUser = state.userState.currentUser
      ?: error("A user must be logged in")

    val booksLibrary = db.bookDao()
    val currentUserId = currentUser.userId

    // Is this SKU actually in the user's library?
    val book = booksLibrary.fetchByBookSKU(sku, currentUserId).executeAsOneOrNull()?.toLibraryBook(true)
      // The refusal goes to the reader's error dialog (the event bus's ErrorEvent), not the thunk's thread.
      ?: return container.get<EventBus>().postError(IllegalStateException("The SKU must exist in the user's library"))

    val currentPlan = activePlan()

    // Either branch returns whenever the playing book's active SKU equals this SKU, so the plan
    // does not change the outcome.
    if (currentPlan == Plan.Unlimited && (state.activeBooks.playingBook.book?.activeProduct?.sku == sku)) {
      // Plan is unlimited, book is already active
      return
    } else if (state.activeBooks.playingBook.book?.activeProduct?.sku == sku) {
      // Book is already active
      return
    }

    val eventBus: EventBus = container.get<EventBus>()

    val purchase = BookProductWithUser(BookProductId(book.activeProduct.sku), UserId(currentUserId))
    // The event is posted before the release check, so it goes out for pre-orders too.
    eventBus.postEvent(purchase)

    if (book.activeProduct.isUnreleased) {
      val releaseDate = book.activeProduct.releaseDate
      // A missing release date is shown as "N/A", and otherwise it is formatted
      // month/day/two-digit year.
      val formatted = releaseDate?.let { DateParser.format(it, "M/d/yy") } ?: "N/A"
      val error = CannotPlayPreOrder(book.title, formatted )
      loadData(FailureCause(error))
    } else {
      val userDao = db.userDao()
      // The active book is stored only for released products, and this happens before SuccessBook
      // is handed to loadData.
      userDao.setActiveBook(book.id, currentUser.userId)
      loadData(SuccessBook(book))
    }

    // This runs after either outcome above and refreshes the library with the cached filter.
    if (!trackEvent) {
      val cachedFilter = state.userLibrary.lastFilterConfig
      loadData(LibraryLoader(cachedFilter))
    }
  }
}
