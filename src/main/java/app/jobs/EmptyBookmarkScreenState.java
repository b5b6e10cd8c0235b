/*
 * Stands in for a bookmark screen with nothing to show. One shared instance exposes flows fixed at
 * Play mode, a null item list, 0 and no selected bookmark. Every action returns without touching
 * them, apart from the mm.h_2.w calls on its arguments.
 */
package app.jobs;

import app.locking.BooleanStateHolder;
import bookmarks.Id;

/**
 * No-op implementation of BookmarkViewModel.
 */
public final class EmptyBookmarkScreenState extends BooleanStateHolder implements BookmarkViewModel {
    public static final EmptyBookmarkScreenState instance = new EmptyBookmarkScreenState();
    /**
     * The flows are static and returned as they are, so a value set through getMode or
     * getSelectedBookmark is seen by every user of instance.
     */
    public static final kotlinx.coroutines.flow.MutableStateFlow mode = zp.c1_2.c(BookmarkMode.Play);
    public static final kotlinx.coroutines.flow.MutableStateFlow itemsState = zp.c1_2.c(null);
    public static final kotlinx.coroutines.flow.MutableStateFlow selectionCount = zp.c1_2.c(0);
    public static final kotlinx.coroutines.flow.MutableStateFlow selectedBookmark = zp.c1_2.c(null);

    @Override
    public final kotlinx.coroutines.flow.MutableStateFlow getSelectedBookmark() { return selectedBookmark; }

    @Override
    public final void saveNote(String note) { mm.h_2.w(note, "note"); }

    @Override
    public final kotlinx.coroutines.flow.StateFlow getItems() { return itemsState; }

    @Override
    public final void enterMultiSelect() {}

    @Override
    public final void deleteBookmark(Id bookmarkId) { mm.h_2.w(bookmarkId, "bookmarkId"); }

    @Override
    public final void selectBookmark(BookmarkViewProjection bookmark) { mm.h_2.w(bookmark, "bookmark"); }

    @Override
    public final kotlinx.coroutines.flow.MutableStateFlow getMode() { return mode; }

    @Override
    public final kotlinx.coroutines.flow.StateFlow getSelectionState() { return selectionCount; }

    @Override
    public final void clearSelection() {}

    @Override
    public final void exitMultiSelect() {}

    @Override
    public final void deleteSelectedBookmarks() {}

    @Override
    public final void onBookmarkClicked(Id bookmarkId, kotlin.jvm.functions.Function0 afterPlayed) {
        mm.h_2.w(bookmarkId, "bookmarkId");
        mm.h_2.w(afterPlayed, "afterBookmarkPlayed");
    }

    @Override
    public final void toggleSelectAll() {}
}
