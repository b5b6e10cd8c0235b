package app.billing;

import app.auth.SessionState;
import app.book.DownloadQueue;
import app.coroutine.TransactionRunner;
import app.download.sync.DownloadRepository;
import kotlinx.coroutines.flow.Flow;
import app.cash.sqldelight.coroutines.FlowQuery;
import kotlinx.coroutines.Dispatchers;
import app.storage.UserBookWalDao;
import app.sync3.SyncManager;
import app.transform2.MappedFlow;
import app.user.UserId;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a session to a flow of its user's user-book rows. The user is read from the session on each
 * run.
 */
public final class UserBookQueryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final BookStoreRepository store;

    public UserBookQueryCoroutine(BookStoreRepository receiver, Continuation completion) {
        super(2, completion);
        this.store = receiver;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        UserBookQueryCoroutine userBookQueryCoroutine = new UserBookQueryCoroutine(this.store, completion);
        userBookQueryCoroutine.input = obj;
        return userBookQueryCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a SessionState, or the cast throws before the body runs.
        return ((UserBookQueryCoroutine) create((SessionState) obj, (Continuation) obj2)).
            invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SessionState s = (SessionState) this.input;
        DownloadQueue downloadQueue = this.store.userStore;
        UserId userId = s.getToken().id;
        // userStore must be a SyncManager for this cast.
        SyncManager syncManager = (SyncManager) downloadQueue;
        syncManager.getClass();
        Intrinsics.checkNotNullParameter(userId, "userId");
        DownloadRepository downloadRepository = syncManager.getSource();
        downloadRepository.getClass();
        // The use case's transaction engine must be the TransactionRunner for this cast.
        UserBookWalDao userBookLicenseDao =
                ((TransactionRunner) this.store.getConfig().engine).getDatabase().userBookWalDao();
        userBookLicenseDao.getClass();
        // The raw id value is what the query receives, so a null value fails here first.
        Intrinsics.checkNotNullParameter(userId.value, "userId");
        Flow userBookWalQueries =
                FlowQuery.mapToOne(FlowQuery.toFlow(userBookLicenseDao
                        .countDownloadForOfflineByUserId(userId.value)), Dispatchers.getIO());
        // Mapping mode 10 turns the rows into this flow's values.
        return new MappedFlow(userBookWalQueries, 10);
    }
}
