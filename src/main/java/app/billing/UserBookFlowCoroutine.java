package app.billing;

import app.book.DownloadQueue;
import app.book.UserBookId;
import app.download.sync.DownloadRepository;
import app.download.sync.DownloadStatusRefresher;
import app.service.UtilsKt;
import app.sync3.SyncManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Like UserBookLookup, but the status flow is wrapped together with a DownloadStatusRefresher for
 * the same user book.
 */
public final class UserBookFlowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object key;
    public final BookStoreRepository store;

    public UserBookFlowCoroutine(BookStoreRepository store, Continuation completion) {
        super(2, completion);
        this.store = store;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        UserBookFlowCoroutine userBookFlowCoroutine = new UserBookFlowCoroutine(this.store, completion);
        userBookFlowCoroutine.key = obj;
        return userBookFlowCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a UserBookKey, or the cast throws before the body runs.
        return ((UserBookFlowCoroutine) create((UserBookKey) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        UserBookKey key = (UserBookKey) this.key;
        DownloadQueue downloadQueue = this.store.userStore;
        UserBookId userBookId = key.userBookId;
        // userStore must be a SyncManager for this cast.
        SyncManager syncManager = (SyncManager) downloadQueue;
        syncManager.getClass();
        Intrinsics.checkNotNullParameter(userBookId, "userBookId");
        // One repository instance feeds both the observed status flow and the refresher.
        DownloadRepository downloadRepository = syncManager.getSource();
        return UtilsKt.createChannelFlow(downloadRepository.observeDownloadStatus(userBookId),
                new DownloadStatusRefresher(userBookId));
    }
}
