package app.billing;

import app.book.BookProductId;
import app.coroutine.TransactionContext;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Observes one stored product (id, name, release date): emits it again when its row changes and
 * nothing while no row holds it.
 */
public final class BookProductUseCase extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookStoreRepository store;
    public final BookProductId bookProductId;

    public BookProductUseCase(BookStoreRepository store, BookProductId bookId, Continuation completion) {
        super(2, completion);
        this.store = store;
        this.bookProductId = bookId;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new BookProductUseCase(this.store, this.bookProductId, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BookProductUseCase) create((TransactionContext) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // progressStore is the stored-books repository, as RefreshOwnedProducts also casts it.
        return ((app.download.sync.BookRepository) this.store.progressStore).observeBookBySku(this.bookProductId);
    }
}
