package app.jobs;

import app.billing.sync.BookmarkRepository;
import app.locking.MutexLock;
import app.selection.BookmarkConverter;

public final class BookmarkListViewModel extends MutexLock implements BookmarkStateHolder {
    public final BookmarkRepository repository;
    public final BookmarkConverter converter;
    public final kotlinx.coroutines.flow.MutableStateFlow selectedItem;
    public final kotlinx.coroutines.flow.MutableStateFlow noteText;

    /**
     * Both holders start at null. StartupTask is launched last, so it sees the repository,
     * converter and holders already assigned.
     */
    public BookmarkListViewModel(BookmarkRepository bookmarkRepository, BookmarkConverter converter) {
        this.repository = bookmarkRepository;
        this.converter = converter;
        this.selectedItem = zp.c1_2.c(null);
        this.noteText = zp.c1_2.c(null);
        launchAction(new StartupTask(this, null));
    }
}
