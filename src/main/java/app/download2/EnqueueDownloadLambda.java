/*
 * Suspend function that places one download request with the work manager. Each invoke creates a
 * fresh instance for the given continuation, runs its body once and returns Unit. The body wraps
 * the stored request in a one-element list and passes it, a name built from the file id and the
 * flag 1 to j5.x_2 on the work manager, then calls U on the result. Nothing in the body suspends.
 */
package app.download2;

import app.download.DownloadableFileId;
import java.util.Collections;
import java.util.List;

public final class EnqueueDownloadLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements fn.k_2 {
    public final DownloadManager manager;
    public final DownloadableFileId id;
    public final i5.z_2 request;

    public EnqueueDownloadLambda(DownloadManager downloadManager, DownloadableFileId downloadableFileId, i5.z_2 request, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.manager = downloadManager;
        this.id = downloadableFileId;
        this.request = request;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new EnqueueDownloadLambda(this.manager, this.id, this.request, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // A new instance per call keeps the manager, id and request but binds the caller's
        // continuation.
        EnqueueDownloadLambda enqueueDownloadLambda = (EnqueueDownloadLambda) create((kotlin.coroutines.Continuation) obj);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        enqueueDownloadLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        gm.i_2.M0(obj);
        i5.i0 workManager = this.manager.getWorkManager();
        // The constructor below takes a list, so the single request is wrapped in an immutable
        // one-element list.
        List singletonList = Collections.singletonList(this.request);
        // The cast assumes getWorkManager returns a j5.f0_2; any other i5.i0 implementation fails
        // here with ClassCastException.
        j5.f0_2 workManagerImpl = (j5.f0_2) workManager;
        // Enqueued as unique work named after the file id.
        new j5.x_2(workManagerImpl, "DownloadableFile-" + this.id.value, 1, singletonList).U();
        return kotlin.Unit.INSTANCE;
    }
}
