package app.billing;

import app.book.BookProductId;
import app.coroutine.TransactionContext;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Observes the signed-in user's copy (UserBook) of one product: its download status flow while the
 * user owns the book, null while nobody is signed in or the user does not own it.
 */
public final class BookOrderUseCase extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookStoreRepository store;
    public final BookProductId bookProductId;

    public BookOrderUseCase(BookStoreRepository store, BookProductId bookId, Continuation completion) {
        super(2, completion);
        this.store = store;
        this.bookProductId = bookId;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The TransactionContext argument is dropped. Only the store and the product carry over.
        return new BookOrderUseCase(this.store, this.bookProductId, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BookOrderUseCase) create((TransactionContext) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The ownership check runs per session; UserBookLookup maps its key to the status flow.
        return this.store.purchaseService.observeBook(this.bookProductId, new UserBookLookup(this.store, null));
    }
}
