package app.jobs

import bookmarks.BookmarkWithTrack
import bookmarks.Id
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * The rows of BookmarkManageViewModel's list: each bookmark as the screen shows it
 * ([BookmarkManageViewModel.source]), selected when its id is in the view model's selectedIds.
 * Selecting or deselecting a row adds or removes its id there, and leaves multi-select once
 * nothing is selected any more. A null list (nobody signed in, no book) stays null.
 */
fun bookmarkItems(bookmarks: Flow<List<BookmarkWithTrack>?>, viewModel: BookmarkManageViewModel): Flow<List<BookmarkItem>?> =
    bookmarks.map { list ->
        list?.map { bookmarkWithTrack ->
            val projection = viewModel.source.toItem(bookmarkWithTrack)
            val ids = selectedIds(viewModel)
            BookmarkItem(projection, ids.contains(projection.id)) { selected: Boolean ->
                if (selected) ids.add(projection.id) else ids.remove(projection.id)
                viewModel.syncSelectionMode()
            }
        }
    }

/**
 * ReloadTask's collector: on every new list, ids of bookmarks that are gone (deleted here or by a
 * sync) are dropped from the selection, so a later delete does not send them again; when
 * nothing selected is left, multi-select ends.
 */
class ReloadCollector(private val viewModel: BookmarkManageViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val items = value as List<BookmarkItem>? ?: return
        val present = items.map { it.item.id }.toSet()
        // Only a selection that lost ids can have emptied; an untouched one keeps the mode as it is.
        if (selectedIds(viewModel).retainAll(present)) viewModel.syncSelectionMode()
    }
}

/** The view model's selection (a raw LinkedHashSet in Java) as the set of bookmark ids it holds. */
@Suppress("UNCHECKED_CAST")
private fun selectedIds(viewModel: BookmarkManageViewModel): MutableSet<Id> = viewModel.selectedIds as MutableSet<Id>
