package app.billing;

import app.auth.SessionRepository;
import app.book.BookProductId;
import app.book.DownloadQueue;
import app.book.Downloader;
import app.book.RequestSource;
import app.booksource.EventBus;
import app.track2.FileStorage;
import app.usecase.UseCase;
import app.usecase.UseCaseDependencies;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Use case whose mutations run jobs through executeMutating. The lambdas in this package read its
 * stores directly.
 */
public final class BookStoreRepository extends UseCase {

    /**
     * The lambdas in this package cast this to SyncManager, so it must be one.
     */
    public final DownloadQueue userStore;

    public final Downloader bookStore;

    /**
     * ProductListCoroutine casts this to the download-sync BookRepository, so it must be one.
     */
    public final RequestSource progressStore;

    public final FileStorage syncQueue;

    public final SessionRepository sessionSource;

    public final BookRepository purchaseService;

    public final EventBus settingsStore;

    public BookStoreRepository(final DownloadQueue userStore,
             final Downloader bookStore,
             final RequestSource progressStore,
             final FileStorage syncQueue,
             final SessionRepository sessionSource,
             final BookRepository purchaseService,
             final EventBus settingsStore,
             UseCaseDependencies dependencies) {
        super(dependencies);
        this.userStore = userStore;
        this.bookStore = bookStore;
        this.progressStore = progressStore;
        this.syncQueue = syncQueue;
        this.sessionSource = sessionSource;
        this.purchaseService = purchaseService;
        this.settingsStore = settingsStore;
    }

    /**
     * Runs a {@link SaveReceiptJob} for the given product through this use case.
     *
     * @param bookId the product the job works on
     */
    public final Object addBook(BookProductId bookId, Continuation completion) {
        Object result = UseCase.<Unit>executeMutating(this, new SaveReceiptJob(this, bookId)::invoke, completion);
        // The suspend marker is passed through so the caller suspends. Any other result is
        // replaced by Unit, so the job's value never reaches the caller.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Runs a {@link RefreshStateJob} for the given product through this use case.
     *
     * @param bookId the product the job works on
     */
    public final Object removeBook(BookProductId bookId, Continuation completion) {
        Object result = UseCase.<Unit>executeMutating(this, new RefreshStateJob(this, bookId)::invoke, completion);
        // Same rule as addBook: only the suspend marker or Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
