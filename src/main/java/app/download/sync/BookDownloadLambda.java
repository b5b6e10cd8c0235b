/*
 * Suspend lambda that turns a stored UserBookEntity, or its absence, into a UserBook for a fixed
 * UserBookId together with a given DownloadState. invoke receives the entity and the state, builds
 * a fresh lambda holding them and runs invokeSuspend at once. invokeSuspend picks the base book
 * and hands it to UserBook.copy with that state.
 */
package app.download.sync;

import app.book.DownloadPolicy;
import app.book.DownloadState;
import app.book.NotDownloadedState;
import app.book.UserBook;
import app.book.UserBookId;
import app.database.UserBookEntity;
import app.functional.p_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BookDownloadLambda extends SuspendLambda implements p_2 {
    public final DownloadRepository repository;
    public final UserBookId userBookId;
    public UserBookEntity userBook;
    public DownloadState downloadState;

    public BookDownloadLambda(UserBookId userBookId, DownloadRepository downloadRepository, Continuation continuation) {
        // Arity 4 matches the four parameters of invoke, the last of which is the continuation.
        super(4, continuation);
        this.repository = downloadRepository;
        this.userBookId = userBookId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ((Number) obj).longValue();
        // A new instance for each call keeps the entity and state of one call from leaking into
        // another.
        BookDownloadLambda bookDownloadLambda = new BookDownloadLambda(this.userBookId, this.repository, (Continuation) obj4);
        bookDownloadLambda.userBook = (UserBookEntity) obj2;
        bookDownloadLambda.downloadState = (DownloadState) obj3;
        return bookDownloadLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UserBook book;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        gm.i_2.M0(obj);
        UserBookEntity userBook = this.userBook;
        DownloadState downloadState = this.downloadState;
        if (userBook != null) {
            this.repository.getClass();
            book = DownloadRepository.toDownloadItem(userBook);
        } else {
            // No stored entry yet: start from a book that is not downloaded.
            UserBookId userBookId = this.userBookId;
            this.repository.getClass();
            book = new UserBook(userBookId, false, false, DownloadPolicy.DoNotDownload, NotDownloadedState.INSTANCE);
        }
        // Both branches end here, feeding UserBook.copy with the downloadState that was given to
        // invoke.
        return UserBook.copy(book, false, false, null, downloadState, 15);
    }
}
