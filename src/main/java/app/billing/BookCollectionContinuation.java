package app.billing;

import app.auth.SessionState;
import app.sync3.SyncManager;
import app.sync3.SyncPagesContinuation;
import app.user.User;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * For each session state, launches a page sync when the session's user does not match
 * syncManager.index.
 */
public final class BookCollectionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object session;
    public final PurchaseFeatureSpec spec;

    public BookCollectionContinuation(PurchaseFeatureSpec receiver, Continuation completion) {
        super(2, completion);
        this.spec = receiver;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        BookCollectionContinuation bookCollectionContinuation = new BookCollectionContinuation(this.spec, completion);
        bookCollectionContinuation.session = obj;
        return bookCollectionContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BookCollectionContinuation bookCollectionContinuation =
                (BookCollectionContinuation) create((SessionState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so running it directly and always returning Unit loses no
        // result.
        bookCollectionContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SessionState s = (SessionState) this.session;
        PurchaseFeatureSpec purchaseFeatureSpec = this.spec;
        // The spec's client must be a SyncManager, or this throws ClassCastException.
        SyncManager syncManager = (SyncManager) purchaseFeatureSpec.downloadQueue;
        User user = s.getToken();
        // Throws NullPointerException here if the client is null.
        syncManager.getClass();
        Intrinsics.checkNotNullParameter(user, "user");
        // launch does not wait for the page sync, so this body returns at once.
        if (!user.matchesConfiguration(syncManager.index)) {
            SyncPagesContinuation syncPagesContinuation = new SyncPagesContinuation(
                    syncManager, user.id);
            BuildersKt.launch(syncManager.clock, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    syncPagesContinuation);
        }
        return Unit.INSTANCE;
    }
}
