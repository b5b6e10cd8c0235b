/*
 * Drives a bookmark list screen that supports selection. The constructor turns the product's
 * bookmarks, or a flow holding null when no product is given, into a StateFlow of BookmarkItem
 * wrappers via bookmarkItems. It derives selectionState from that list and launches ReloadTask.
 * mode switches between Play and MultiSelect, and clicks, select-all and exit read
 * items.getValue() and flip each wrapper's selected flag directly. Single-bookmark notes go
 * through selectedBookmark, while deletions and plays run as tasks through launchAction.
 */
package app.jobs;

import app.billing.sync.SyncHolder;
import app.billing.sync.BookmarksQuery;
import app.book.BookProductId;
import kotlinx.coroutines.flow.Flow;
import app.flow.QueryFlows;
import app.locking.MutexLock;
import app.selection.BookmarkConverter;
import app.service.UtilsKt;
import app.transform3.TransformSuspendLambda;
import bookmarks.Id;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class BookmarkManageViewModel extends MutexLock implements BookmarkViewModel {
    public final SyncHolder repository;
    public final BookmarkConverter source;
    /**
     * Handed to RemoveAllTask by deleteSelectedBookmarks; a LinkedHashSet keeps the ids in the
     * order they were added.
     */
    public final LinkedHashSet selectedIds;
    public final kotlinx.coroutines.flow.MutableStateFlow mode;
    public final kotlinx.coroutines.flow.StateFlow items;
    public final kotlinx.coroutines.flow.StateFlow selectionState;
    public final kotlinx.coroutines.flow.MutableStateFlow selectedBookmark;

    public BookmarkManageViewModel(BookProductId productId, SyncHolder repository, BookmarkConverter converter) {

        this.repository = repository;
        this.source = converter;
        this.selectedIds = new LinkedHashSet();
        this.mode = zp.c1_2.c(BookmarkMode.Play);

        // Observe the product's bookmarks only when a product is given
        Object bookmarks;
        if (productId != null) {
            bookmarks = QueryFlows.observe(repository, new BookmarksQuery(repository, productId));
        } else {
            bookmarks = zp.c1_2.c(null);
        }

        // The list held in items can be null, so every method below checks items.getValue() for
        // null before iterating.
        this.items = collectWith(BookmarkItemsKt.bookmarkItems((Flow) bookmarks, this), null);

        this.selectionState = collectWith(
                UtilsKt.createChannelFlow(this.items, (kotlin.jvm.functions.Function3) new TransformSuspendLambda(2)),
                0);

        launchAction(continuation -> new ReloadTask(this).run(continuation));

        this.selectedBookmark = zp.c1_2.c(null);
    }

    // Leaves multi-select mode once no item is selected any more
    public final void syncSelectionMode() {
        if (mode.getValue() == BookmarkMode.MultiSelect) {
            List<BookmarkItem> currentItems = (List) items.getValue();
            // A null or empty list has nothing selected, so multi-select is left at once.
            if (currentItems == null || currentItems.isEmpty()) {
                exitMultiSelect();
                return;
            }
            // Any selected item keeps the mode; only when the loop finds none does control fall
            // through to exitMultiSelect.
            for (BookmarkItem item : currentItems) {
                if ((Boolean) item.selected.getValue()) return;
            }
            exitMultiSelect();
        }
    }

    @Override
    public final kotlinx.coroutines.flow.MutableStateFlow getSelectedBookmark() {
        return selectedBookmark;
    }

    @Override
    public final void saveNote(String note) {
        mm.h_2.w(note, "note");
        BookmarkViewProjection bookmark = (BookmarkViewProjection) selectedBookmark.getValue();
        if (bookmark == null) {
            return;
        }
        // The bookmark is already in a local, so clearing selectedBookmark first does not lose
        // what UpdateItemTask receives.
        clearSelection();
        launchAction(continuation -> new UpdateItemTask(this, bookmark, note).run(continuation));
    }

    @Override
    public final kotlinx.coroutines.flow.StateFlow getItems() {
        return items;
    }

    @Override
    public final void enterMultiSelect() {
        this.mode.setValue(BookmarkMode.MultiSelect);
    }

    @Override
    public final void deleteBookmark(Id bookmarkId) {
        mm.h_2.w(bookmarkId, "bookmarkId");
        launchAction(continuation -> new ApplySettingsTask(this, bookmarkId).run(continuation));
    }

    @Override
    public final void selectBookmark(BookmarkViewProjection bookmark) {
        mm.h_2.w(bookmark, "bookmark");
        this.selectedBookmark.setValue(bookmark);
    }

    @Override
    public final kotlinx.coroutines.flow.MutableStateFlow getMode() {
        return mode;
    }

    @Override
    public final kotlinx.coroutines.flow.StateFlow getSelectionState() {
        return selectionState;
    }

    @Override
    public final void clearSelection() {
        selectedBookmark.setValue(null);
    }

    @Override
    public final void exitMultiSelect() {
        // Mode goes back to Play first and then every wrapper is deselected; with a null list only
        // the mode changes.
        mode.setValue(BookmarkMode.Play);
        List<BookmarkItem> currentItems = (List) items.getValue();
        if (currentItems != null) {
            for (BookmarkItem item : currentItems) {
                item.setSelected(false);
            }
        }
    }

    @Override
    public final void deleteSelectedBookmarks() {
        // sm.v_2.o2 is applied to selectedIds at the moment of the call, and its result is what
        // RemoveAllTask gets.
        Set<Id> selected = sm.v_2.o2(selectedIds);
        launchAction(continuation -> new RemoveAllTask(this, selected).run(continuation));
    }

    @Override
    public final void onBookmarkClicked(Id bookmarkId, kotlin.jvm.functions.Function0 afterBookmarkPlayed) {
        mm.h_2.w(bookmarkId, "bookmarkId");
        mm.h_2.w(afterBookmarkPlayed, "afterBookmarkPlayed");
        // Dispatches on the mode's ordinal: 0 toggles the clicked item's selection, 1 plays it,
        // and any other value throws NoWhenBranchMatchedException.
        int ordinal = ((BookmarkMode) mode.getValue()).ordinal();
        if (ordinal == 0) {
            List<BookmarkItem> currentItems = (List) items.getValue();
            BookmarkItem bookmarkItemWrapper = null;
            boolean newState = false;
            if (currentItems != null) {
                Iterator it = currentItems.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    // Stops at the first wrapper whose projection id matches bookmarkId; with no
                    // match or a null list, the click does nothing.
                    if (mm.h_2.d(((BookmarkViewProjection) ((BookmarkItem) next).item).id, bookmarkId)) {
                        bookmarkItemWrapper = (BookmarkItem) next;
                        break;
                    }
                }
            }
            if (bookmarkItemWrapper != null) {
                // newState is the inverse of the current flag, so a selected item becomes
                // unselected and an unselected one becomes selected.
                if (!((Boolean) bookmarkItemWrapper.selected.getValue())) {
                    newState = true;
                }
                bookmarkItemWrapper.setSelected(newState);
                return;
            }
            return;
        }
        if (ordinal != 1) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        // afterBookmarkPlayed runs as soon as launchAction returns, right after SyncTask has been
        // handed over.
        launchAction(continuation -> new SyncTask(this, bookmarkId).run(continuation));
        afterBookmarkPlayed.invoke();
        return;
    }

    @Override
    public final void toggleSelectAll() {
        List<BookmarkItem> currentItems = (List) items.getValue();
        // allSelected ends true only for a non-null list whose every item is selected; an empty
        // list counts as all selected.
        boolean allSelected = currentItems != null;
        if (allSelected) {
            for (BookmarkItem item : currentItems) {
                if (!((Boolean) item.selected.getValue())) {
                    allSelected = false;
                    break;
                }
            }
        }
        // Example: 3 items with 2 selected gives allSelected false, so all 3 become selected; with
        // all 3 selected, all of them are cleared.
        boolean targetState = !allSelected;
        // items is read again, so a null list at this point leaves everything unchanged.
        List<BookmarkItem> finalItems = (List) items.getValue();
        if (finalItems != null) {
            for (BookmarkItem item : finalItems) {
                item.setSelected(targetState);
            }
        }
    }
}
