/*
 * Holds the bookmark picked for a new note and saves that note as a background SaveItemTask
 * through launchAction. The constructor starts a StartupTask bound to this model. saveBookmarkNote
 * only acts after selectedItemForNewNote has been set; while it is null the call returns without
 * doing anything.
 */
package app.jobs;

import app.billing.sync.SyncHolder;
import app.locking.MutexLock;
import app.selection.BookmarkConverter;

public final class BookmarkListViewModel extends MutexLock implements BookmarkStateHolder {
    public final SyncHolder repository;
    public final BookmarkConverter converter;
    public final kotlinx.coroutines.flow.MutableStateFlow<BookmarkViewProjection> selectedItemForNewNote;
    public final kotlinx.coroutines.flow.MutableStateFlow<BookmarkViewProjection> createdBookmark;

    public BookmarkListViewModel(SyncHolder bookmarkRepository, BookmarkConverter converter) {
        this.repository = bookmarkRepository;
        this.converter = converter;
        this.selectedItemForNewNote = zp.c1_2.c(null);
        this.createdBookmark = zp.c1_2.c(null);
        launchAction(continuation -> new StartupTask(this).run(continuation));
    }

    /** The note typed for the bookmark picked from the "Bookmark Added!" snackbar is saved; the dialog closes. */
    public final void saveBookmarkNote(String note) {
        mm.h_2.w(note, "note");
        BookmarkViewProjection bookmark = selectedItemForNewNote.getValue();
        if (bookmark == null) {
            return;
        }
        // The bookmark is already held in a local, so clearing selectedItemForNewNote first does
        // not change what SaveItemTask receives.
        closeAddNoteDialog();
        launchAction(continuation -> new SaveItemTask(this, bookmark, note).run(continuation));
    }

    public final void closeAddNoteDialog() {
        selectedItemForNewNote.setValue(null);
    }
}
