package app.download.feature;

import app.auth.SessionState;
import app.book.ReviewId;
import app.functional.BinaryFunction;
import app.review.UserBookId;

import coroutines.SuspendingLambda;

import runtime.CoroutineResults;

public final class EmitDownloadEvent extends SuspendingLambda implements BinaryFunction {
    public Object result;
    public final DownloadFeature feature;
    public final ReviewId request;

    public EmitDownloadEvent(DownloadFeature downloadFeature, ReviewId reviewId, vm.e_2 continuation) {
        super(2, continuation);
        this.feature = downloadFeature;
        this.request = reviewId;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wm.a_2 coroutineSingletons = wm.a_2.COROUTINE_SUSPENDED;
        CoroutineResults.throwOnFailure(obj);
        // result holds the SessionState stored by create; its token's userId together with the
        // request forms the id whose review events are watched.
        return this.feature.downloader.watchAllReviewEventsFor(
                new UserBookId(((SessionState) this.result).getToken().userId, this.request));
    }

    @Override
    public final vm.e_2 create(Object obj, vm.e_2 continuation) {
        EmitDownloadEvent get = new EmitDownloadEvent(this.feature, this.request, continuation);
        // invokeSuspend reads this session; invoke casts its first argument to SessionState before
        // it arrives here.
        get.result = obj;
        return get;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmitDownloadEvent) create((SessionState) obj, (vm.e_2) obj2)).invokeSuspend(rm.c0_2.a);
    }
}
