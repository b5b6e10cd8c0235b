/*
 * Coroutine body, run with a transaction context, that returns the session repository's asFlow
 * result. The flow is built for a new EmitDownloadEvent bound to the same feature and review id.
 * The context argument is cast when invoked but not kept: create drops it, so the body never reads
 * it.
 */
package app.download.feature;

import app.book.ReviewId;
import app.coroutine.TransactionContext;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import results.CoroutineResults;

public final class StartDownloadScope extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DownloadFeature feature;
    public final ReviewId request;

    public StartDownloadScope(DownloadFeature downloadFeature, ReviewId reviewId, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.feature = downloadFeature;
        this.request = reviewId;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineResults.throwOnFailure(obj);
        // The emit lambda is built with a null continuation; its own invoke makes a copy through
        // create with the caller's continuation before running.
        return this.feature.scheduler.asFlow(new EmitDownloadEvent(this.feature, this.request, null));
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The context argument is ignored; only the feature and review id carry over.
        return new StartDownloadScope(this.feature, this.request, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to TransactionContext, so a value of another type fails here
        // even though the copy does not keep it.
        return ((StartDownloadScope) create((TransactionContext) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
