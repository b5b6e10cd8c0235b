package app.billing;

import app.book.BookProductId;
import app.coroutine.ThrottledFlows;
import app.coroutine.TransactionContext;
import app.download.sync.MultiFlowCollector;
import app.flow.DispatchedFlow;
import app.mapper.RowMapperAdapter;
import app.query.QueryFlow;
import app.service.UtilsKt;
import app.state2.QueryFlows;
import app.storage.BookUserQueries;
import app.storage.BookUserQuery;
import app.storage.EntityFactory;
import app.transform2.MappedFlow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the user-row flow for one product's sku and wraps it in a MultiFlowCollector with the
 * progress store.
 */
public final class ProductListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookStoreRepository store;
    public final BookProductId bookProductId;

    public ProductListCoroutine(BookStoreRepository store, BookProductId bookId, Continuation completion) {
        super(2, completion);
        this.store = store;
        this.bookProductId = bookId;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ProductListCoroutine(this.store, this.bookProductId, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProductListCoroutine) create((TransactionContext) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // progressStore must be the download-sync BookRepository, not the billing one, or the cast
        // throws.
        app.download.sync.BookRepository userProgressDao = (app.download.sync.BookRepository) store.progressStore;
        userProgressDao.getClass();
        BookProductId productId = bookProductId;
        Intrinsics.checkNotNullParameter(productId, "bookProductId");
        // The provider's instance must be ThrottledFlows for this cast.
        BookUserQueries bookUserQueries =
                ((ThrottledFlows) userProgressDao.transacter.provider.instance).delegate.bookUserQueries();
        bookUserQueries.getClass();
        // Only the sku of the product id reaches the query.
        String bookProductIdValue = productId.sku;
        Intrinsics.checkNotNullParameter(bookProductIdValue, "sku");
        EntityFactory entityFactory = new EntityFactory(0);
        // Uses createLatestFlow, where UserBookQueryCoroutine uses createFirstFlow.
        QueryFlow userBookWalQueries = ThrottledFlows.createLatestFlow(
                QueryFlows.asFlow(new BookUserQuery(bookUserQueries, bookProductIdValue,
                        new RowMapperAdapter(entityFactory, 1, bookUserQueries), 2)));
        // Mapping mode 9 is applied before the dispatcher is ensured.
        DispatchedFlow userStatusFlow = UtilsKt.ensureDispatcher(new MappedFlow(userBookWalQueries, 9));
        return new MultiFlowCollector(userStatusFlow, 0, userProgressDao);
    }
}
