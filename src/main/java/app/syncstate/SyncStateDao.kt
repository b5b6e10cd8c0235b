package app.syncstate

import app.book.BookProductId
import app.bookinfo.SyncStateHolder
import libraryselection.MarkAllCleared
import libraryselection.selectedSkus
import store.AppStore

/**
 * The library's multi-selection in the app's store (the selected books of UserLibraryState), as
 * the library view model's Mark as Finished / Unfinished read and close it. The store is read and
 * dispatched to on the main thread.
 */
class SyncStateDao(private val store: AppStore) : SyncStateHolder {
    /** The ids of the books selected now. */
    fun selectedItems(): List<BookProductId> = selectedSkus(store.state.userLibrary).map { BookProductId(it) }

    override fun markSynced() {
        store.dispatch(MarkAllCleared)
    }
}

/** The books selected in [dao] (call it on the main thread, where the store's state changes). */
fun loadItems(dao: SyncStateDao): List<BookProductId> = dao.selectedItems()
