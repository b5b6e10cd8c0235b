/*
 * Coroutine body that receives a session state and returns the review repository's observeReview
 * result. The key is a UserBookId made from the session token's id and the requested review id.
 * StartDownloadScope creates it and hands it to the session repository's asFlow. Each invoke
 * builds a fresh copy through create, stores the session in result, and runs the body at once.
 */
package app.download.feature;

import app.auth.SessionState;
import app.book.ReviewId;
import kotlin.jvm.functions.Function2;
import app.review.UserBookId;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import results.CoroutineResults;

public final class EmitDownloadEvent extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create; invokeSuspend reads it back as the SessionState.
     */
    public Object result;
    public final DownloadFeature feature;
    public final ReviewId request;

    public EmitDownloadEvent(DownloadFeature downloadFeature, ReviewId reviewId, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.feature = downloadFeature;
        this.request = reviewId;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineResults.throwOnFailure(obj);
        // The token's id comes first and the review id second; this pairing selects which user's
        // review is observed.
        return this.feature.downloader.observeReview(
                new UserBookId(((SessionState) this.result).getToken().id, this.request));
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        EmitDownloadEvent get = new EmitDownloadEvent(this.feature, this.request, continuation);
        // The argument is stored on the copy, not on this instance, so this instance can be reused
        // for each session.
        get.result = obj;
        return get;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to SessionState and runs the new copy immediately with Unit as
        // its resume value.
        return ((EmitDownloadEvent) create((SessionState) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
