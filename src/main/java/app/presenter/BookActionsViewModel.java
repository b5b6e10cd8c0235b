package app.presenter;

import app.billing.BookStoreRepository;
import app.billing.SyncTriggerCoroutine;
import app.book.BookProductId;
import app.locking.MutexLock;
import app.usecase.UseCase;

import runtime.KotlinArrays;

import app.flow.MutableState;
import app.flow.ObservedFlow;
import app.flow.ReadOnlyState;
import app.flow.StateFlowFactory;

public final class BookActionsViewModel extends MutexLock implements BookActions {

    public final ReadOnlyState state;
    public final MutableState pendingAction;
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
        MutableState stateFlow = StateFlowFactory.create(null);
        this.pendingAction = stateFlow;

        ObservedFlow flowWithSync = UseCase.observe(
                store,
                new SyncTriggerCoroutine(this.store, null)
        );
        // state is collected in this view model's scope, with 0 passed as the starting value.
        ReadOnlyState stateFlow2 = MutexLock.collectWith(this, flowWithSync, 0);
        this.state = stateFlow2;

        // Collection is launched from the constructor, so it runs as soon as the view model
        // exists.
        launchAction(new CollectContinuation(this, null));
    }

    public final void downloadBook(BookProductId bookProductId) {
        // A null id is rejected before any coroutine is launched.
        KotlinArrays.checkNotNullParameter(bookProductId, "bookProductId");
        launchGuarded(new SubmitContinuation(this, bookProductId, null));
    }

    public final void removeDownload(BookProductId bookProductId) {
        KotlinArrays.checkNotNullParameter(bookProductId, "bookProductId");
        launchGuarded(new DeleteContinuation(this, bookProductId, null));
    }

    public final void clearPendingAction() {
        pendingAction.setValue(null);
    }
}
