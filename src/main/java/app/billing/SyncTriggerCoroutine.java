package app.billing;

import app.coroutine.TransactionContext;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Ignores its TransactionContext. It returns the session flow, mapped per session to that user's
 * book rows.
 */
public final class SyncTriggerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookStoreRepository store;

    public SyncTriggerCoroutine(BookStoreRepository store, Continuation completion) {
        super(2, completion);
        this.store = store;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SyncTriggerCoroutine(this.store, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncTriggerCoroutine) create((TransactionContext) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Created without a completion. asFlow receives it as the per-session mapping.
        return this.store.sessionSource.asFlow(new UserBookQueryCoroutine(this.store, null));
    }
}
