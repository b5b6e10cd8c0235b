package app.library

typealias GetAppState = suspend (Any?) -> app.state2.AppState?
typealias Next<T> = (T) -> Unit
typealias Ctx = Map<*, *>
typealias AppKodein = org.koin.core.Koin
// The library job's result (LibraryLoader.fetchLibrary): filtered audiobooks, ebooks, all the user's books, the filters.
typealias UserBooksResult = SuccessOwnedBooks
// The library job's alert when GET account/library fails.
typealias ShowLibraryError = FailureMessage
// The task the library job dispatches after a Downpour library refresh (variant 5: the account's credits).
typealias LibraryEvent = SuspendCaseLambda
// The library filter screen's fetch of its additions: variant 0 the series names, 1 the longest runtime.
typealias LibraryAdditionsFetcher = SuspendCaseLambda
// Three marker actions (first, second, third) of the sync-position jobs: TrackLookup dispatches first when no position applies; RatingSubmitAction third on a saved position, second on a failed save.
typealias StatusSingleton = Status
// The credit purchase's library refresh (PurchaseRedeemer): the library reloaded with the given filters.
typealias UpdateLibraryFilters = LibraryLoader
