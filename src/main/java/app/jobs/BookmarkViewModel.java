/*
 * Declares the bookmark screen's contract: flows for items, mode, selection state and the selected
 * bookmark, plus actions for notes, deletion, multi-select, select-all and clicks.
 * BookmarkManageViewModel and EmptyBookmarkScreenState both implement it.
 */
package app.jobs;

import app.locking.StateHolder;
import bookmarks.Id;

public interface BookmarkViewModel extends StateHolder {
    kotlinx.coroutines.flow.MutableStateFlow<BookmarkViewProjection> getSelectedBookmark();

    void saveNote(String note);

    kotlinx.coroutines.flow.StateFlow getItems();

    void enterMultiSelect();

    void deleteBookmark(Id bookmarkId);

    void selectBookmark(BookmarkViewProjection bookmark);

    kotlinx.coroutines.flow.MutableStateFlow getMode();

    kotlinx.coroutines.flow.StateFlow getSelectionState();

    void clearSelection();

    void exitMultiSelect();

    void deleteSelectedBookmarks();

    void onBookmarkClicked(Id bookmarkId, kotlin.jvm.functions.Function0 afterBookmarkPlayed);

    void toggleSelectAll();
}
