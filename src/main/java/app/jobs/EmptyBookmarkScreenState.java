package app.jobs;

import app.locking.BooleanStateHolder;
import bookmarks.Id;

/**
 * No-op implementation of BookmarkViewModel.
 */
public final class EmptyBookmarkScreenState extends BooleanStateHolder implements BookmarkViewModel {
    /**
     * Shared instance whose holders are static and fixed: Play mode, null items, a selection count
     * of 0 and no bookmark.
     */
    public static final EmptyBookmarkScreenState instance = new EmptyBookmarkScreenState();
    public static final zp.p1_2 mode = zp.c1_2.c(BookmarkMode.Play);
    public static final zp.p1_2 itemsState = zp.c1_2.c(null);
    public static final zp.p1_2 selectionCount = zp.c1_2.c(0);
    public static final zp.p1_2 selectedBookmark = zp.c1_2.c(null);

    @Override
    public final zp.p1_2 getSelectedBookmark() { return selectedBookmark; }

    @Override
    public final void saveNote(String note) { mm.h_2.w(note, "note"); }

    @Override
    public final zp.n1_2 getItems() { return itemsState; }

    @Override
    public final void enterMultiSelect() {}

    @Override
    public final void playBookmark(Id bookmarkId) { mm.h_2.w(bookmarkId, "bookmarkId"); }

    @Override
    public final void selectBookmark(BookmarkViewProjection bookmark) { mm.h_2.w(bookmark, "bookmark"); }

    @Override
    public final zp.p1_2 getMode() { return mode; }

    @Override
    public final zp.n1_2 getSelectionState() { return selectionCount; }

    @Override
    public final void clearSelection() {}

    @Override
    public final void exitMultiSelect() {}

    @Override
    public final void deleteSelectedBookmarks() {}

    /**
     * Both arguments are checked, but nothing is played or toggled and afterPlayed is never
     * called.
     */
    @Override
    public final void onBookmarkClicked(Id bookmarkId, fn.a_2 afterPlayed) {
        mm.h_2.w(bookmarkId, "bookmarkId");
        mm.h_2.w(afterPlayed, "afterBookmarkPlayed");
    }

    @Override
    public final void toggleSelectAll() {}
}
