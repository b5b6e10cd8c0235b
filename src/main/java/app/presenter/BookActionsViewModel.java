package app.presenter;

import app.billing.BookStoreRepository;
import app.billing.SyncTriggerCoroutine;
import app.book.BookProductId;
import app.locking.MutexLock;
import app.usecase.UseCase;

import runtime.KotlinArrays;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class BookActionsViewModel extends MutexLock implements BookActions {

    public final StateFlow state;
    public final MutableStateFlow pendingAction;
    public final BookReviewRepository repository;
    public final BookStoreRepository store;

    public BookActionsViewModel(
            BookReviewRepository repository,
            BookStoreRepository store
    ) {
        this.repository = repository;
        this.store = store;
        // pendingAction starts as null, meaning nothing is pending; clearPendingAction puts it
        // back to that.
        MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(null);
        this.pendingAction = stateFlow;

        Flow flowWithSync = UseCase.observe(
                store,
                new SyncTriggerCoroutine(this.store, null)
        );
        // state is collected in this view model's scope, with 0 passed as the starting value.
        // While nobody is signed in (a log out, until the next login) the session flow gives null: the last count stays.
        StateFlow stateFlow2 = collectWith(kotlinx.coroutines.flow.FlowKt.filterNotNull(flowWithSync), 0);
        this.state = stateFlow2;

        // Collection starts from the constructor (collectWith shares eagerly), so it runs as soon
        // as the view model exists.
    }

    public final void downloadBook(BookProductId bookProductId) {
        // A null id is rejected before any coroutine is launched.
        KotlinArrays.checkNotNullParameter(bookProductId, "bookProductId");
        launchGuarded(continuation -> repository.enableDownloading(bookProductId, continuation));
    }

    public final void removeDownload(BookProductId bookProductId) {
        KotlinArrays.checkNotNullParameter(bookProductId, "bookProductId");
        launchGuarded(continuation -> repository.disableDownloading(bookProductId, continuation));
    }

    /** Downloading off for each of the books in one guarded run (the library selection's Remove Download). */
    public final void removeDownloads(java.util.Collection<BookProductId> bookProductIds) {
        launchGuarded(continuation -> repository.disableDownloading(bookProductIds, continuation));
    }

    /** Downloading of the book on when off, off when on (the track list's download switch). */
    public final void toggleDownloadingForBook(BookProductId bookProductId) {
        KotlinArrays.checkNotNullParameter(bookProductId, "bookProductId");
        launchGuarded(continuation -> repository.toggleDownloading(bookProductId, continuation));
    }

    /** How many of the user's books are set to download; changes as books are switched. */
    @Override
    public final StateFlow<Integer> getDownloadProgress() {
        return state;
    }

    public final void clearPendingAction() {
        pendingAction.setValue(null);
    }
}
