package app.download.feature;

import app.book.ReviewId;
import app.coroutine.TransactionContext;
import app.functional.BinaryFunction;

import coroutines.SuspendingLambda;

import runtime.CoroutineResults;

public final class StartDownloadScope extends SuspendingLambda implements BinaryFunction {
    public final DownloadFeature feature;
    public final ReviewId request;

    public StartDownloadScope(DownloadFeature downloadFeature, ReviewId reviewId, vm.e_2 continuation) {
        super(2, continuation);
        this.feature = downloadFeature;
        this.request = reviewId;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wm.a_2 coroutineSingletons = wm.a_2.COROUTINE_SUSPENDED;
        CoroutineResults.throwOnFailure(obj);
        // Only feature and request are passed on; the TransactionContext given to invoke is not
        // used.
        return this.feature.scheduler.withEffect(new EmitDownloadEvent(this.feature, this.request, null));
    }

    @Override
    public final vm.e_2 create(Object obj, vm.e_2 continuation) {
        // The incoming context is ignored, so each call builds a new lambda from the same feature
        // and request.
        return new StartDownloadScope(this.feature, this.request, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartDownloadScope) create((TransactionContext) obj, (vm.e_2) obj2)).invokeSuspend(rm.c0_2.a);
    }
}
