package app.billing;

import app.book.BookProductId;
import app.coroutine.TransactionContext;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Returns observeBook's combined flow as is, with no MappedFlow around it, unlike
 * PurchaseCheckCoroutine and PurchaseFlowCoroutine.
 */
public final class PurchaseStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookStoreRepository store;
    public final BookProductId bookProductId;

    public PurchaseStartCoroutine(BookStoreRepository store, BookProductId bookId, Continuation completion) {
        super(2, completion);
        this.store = store;
        this.bookProductId = bookId;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new PurchaseStartCoroutine(this.store, this.bookProductId, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PurchaseStartCoroutine) create((TransactionContext) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BookRepository bookRepository = this.store.purchaseService;
        // Created without a completion. observeBook receives it as the per-key flow builder.
        BookStateFlow bookStateFlow = new BookStateFlow(this.store, null);
        return bookRepository.observeBook(this.bookProductId, bookStateFlow);
    }
}
