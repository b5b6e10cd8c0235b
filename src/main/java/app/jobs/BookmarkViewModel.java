package app.jobs;

import app.locking.StateHolder;
import bookmarks.Id;

public interface BookmarkViewModel extends StateHolder {
    zp.p1_2 getSelectedBookmark();

    void saveNote(String note);

    zp.n1_2 getItems();

    void enterMultiSelect();

    void playBookmark(Id bookmarkId);

    void selectBookmark(BookmarkViewProjection bookmark);

    zp.p1_2 getMode();

    zp.n1_2 getSelectionState();

    void clearSelection();

    void exitMultiSelect();

    void deleteSelectedBookmarks();

    /**
     * afterBookmarkPlayed runs only when the click plays the bookmark, not when it toggles a
     * selection.
     */
    void onBookmarkClicked(Id bookmarkId, fn.a_2 afterBookmarkPlayed);

    void toggleSelectAll();
}
