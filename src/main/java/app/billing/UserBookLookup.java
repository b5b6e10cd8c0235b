package app.billing;

import app.book.DownloadQueue;
import app.book.UserBookId;
import app.sync3.SyncManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a UserBookKey to the download status flow of its user book.
 */
public final class UserBookLookup extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object key;
    public final BookStoreRepository store;

    public UserBookLookup(BookStoreRepository store, Continuation completion) {
        super(2, completion);
        this.store = store;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        UserBookLookup userBookLookup = new UserBookLookup(this.store, completion);
        userBookLookup.key = obj;
        return userBookLookup;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a UserBookKey, or the cast throws before the body runs.
        return ((UserBookLookup) create((UserBookKey) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        UserBookKey key = (UserBookKey) this.key;
        DownloadQueue downloadQueue = this.store.userStore;
        UserBookId userBookId = key.userBookId;
        // userStore must be a SyncManager for this cast to succeed.
        SyncManager syncManager = (SyncManager) downloadQueue;
        syncManager.getClass();
        // A null user book id fails here rather than inside observeDownloadStatus.
        Intrinsics.checkNotNullParameter(userBookId, "userBookId");
        return syncManager.getSource().observeDownloadStatus(userBookId);
    }
}
