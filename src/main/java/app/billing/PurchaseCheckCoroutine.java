package app.billing;

import app.book.BookProductId;
import kotlinx.coroutines.flow.Flow;
import app.coroutine.TransactionContext;
import app.transform2.MappedFlow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Observes one product combined with each user book's download status. The TransactionContext
 * argument is not used.
 */
public final class PurchaseCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookStoreRepository store;
    public final BookProductId bookProductId;

    public PurchaseCheckCoroutine(BookStoreRepository store, BookProductId bookId, Continuation completion) {
        super(2, completion);
        this.store = store;
        this.bookProductId = bookId;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The argument is dropped. Each call gets a fresh instance with the same store and
        // product.
        return new PurchaseCheckCoroutine(this.store, this.bookProductId, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PurchaseCheckCoroutine) create((TransactionContext) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BookRepository bookRepository = this.store.purchaseService;
        // Created without a completion. observeBook receives it as a value, not as a running
        // coroutine.
        UserBookLookup userBookLookup = new UserBookLookup(this.store, null);
        Flow observeBook = bookRepository.observeBook(this.bookProductId, userBookLookup);
        // Mode 3 here differs from the 4 that PurchaseFlowCoroutine applies to the same kind of
        // combined flow.
        return new MappedFlow(observeBook, 3);
    }
}
