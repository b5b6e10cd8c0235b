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
 * Observes one product combined with a refreshed download status flow per user book, then applies
 * mapping mode 4.
 */
public final class PurchaseFlowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookStoreRepository store;
    public final BookProductId bookProductId;

    public PurchaseFlowCoroutine(BookStoreRepository store, BookProductId bookId, Continuation completion) {
        super(2, completion);
        this.store = store;
        this.bookProductId = bookId;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The TransactionContext argument is dropped. Only the store and the product carry over.
        return new PurchaseFlowCoroutine(this.store, this.bookProductId, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PurchaseFlowCoroutine) create((TransactionContext) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BookRepository bookRepository = this.store.purchaseService;
        // Created without a completion. observeBook receives it as the per-key flow builder.
        UserBookFlowCoroutine userBookFlowCoroutine = new UserBookFlowCoroutine(this.store, null);
        Flow observeBook = bookRepository.observeBook(this.bookProductId, userBookFlowCoroutine);
        // Mode 4 here, where PurchaseCheckCoroutine uses 3 on the same kind of flow.
        return new MappedFlow(observeBook, 4);
    }
}
