package libraryselection

import app.action.Action
import app.audiobook.BookDao
import app.library.state.UserLibraryState

/**
 * A change of the library's multi-selection (the library's selection bar). The store's reducer
 * applies it with [reduceLibrarySelection]: each library book is (un)selected as [selected] says.
 */
sealed interface LibrarySelection : Action {
    /** Whether [book] is selected after this change. */
    fun selected(book: BookDao): Boolean
}

/** Selects the book [sku], or unselects it when it is selected (a long press, or a tap while selecting). */
data class ToggleBookSelection(val sku: String) : LibrarySelection {
    override fun selected(book: BookDao): Boolean = if (book.sku == sku) !book.isSelected else book.isSelected
}

/** Leaves the selection: every book unselected, the selection bar closed (its back arrow). */
object MarkAllCleared : LibrarySelection {
    override fun selected(book: BookDao): Boolean = false
}

/**
 * The library state after [change]: the books of every list (all, audiobooks, ebooks) selected as
 * the change says; the selection bar is open while any book is selected, and counts them.
 */
fun reduceLibrarySelection(change: LibrarySelection, library: UserLibraryState): UserLibraryState {
    fun List<*>.reselected(): List<Any?> = map { if (it is BookDao) it.withSelected(change.selected(it)) else it }
    val allUserBooks = library.allUserBooks.reselected()
    val selectedCount = allUserBooks.count { it is BookDao && it.isSelected }
    return UserLibraryState(
        library.bookInfo, library.isRefreshed, library.loadingState, library.activeSection,
        library.lastFilterConfig, selectedCount > 0, selectedCount, library.maxLibraryRuntime,
        library.seriesNames, allUserBooks, library.audioBooks.reselected(), library.ebooks.reselected(),
    )
}

/** The skus of the selected library books. */
fun selectedSkus(library: UserLibraryState): Set<String> =
    library.allUserBooks.filterIsInstance<BookDao>().filter { it.isSelected }.mapTo(HashSet()) { it.sku }
