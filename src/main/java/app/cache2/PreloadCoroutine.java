/*
 * Suspend lambda of two arguments that, run in a coroutine scope, starts two preload tasks and
 * returns without waiting for them. PreloadDataTask gets the data source, request and timestamp,
 * and PreloadImageTask gets the target flow and the data source. create must run first, because it
 * is what attaches the scope that the body uses.
 */
package app.cache2;

public final class PreloadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements fn.n_2 {
    public final yp.k_2 dataSource;
    public Object scope;
    public final yp.t_2 request;
    public final long timestamp;
    public final kotlinx.coroutines.flow.Flow target;

    public PreloadCoroutine(yp.k_2 dataSource, yp.t_2 preloadRequest, long timestamp, kotlinx.coroutines.flow.Flow preloadTarget, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.dataSource = dataSource;
        this.request = preloadRequest;
        this.timestamp = timestamp;
        this.target = preloadTarget;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        PreloadCoroutine coroutine = new PreloadCoroutine(this.dataSource, this.request, this.timestamp, this.target, continuation);
        // The scope is kept on the new instance because invokeSuspend reads it from there; an
        // instance not made by create leaves it null.
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        PreloadCoroutine coroutine = (PreloadCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body never returns the suspended marker, so its result is dropped and Unit is
        // returned directly.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        gm.i_2.M0(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        // starts both preload jobs in the scope of this coroutine
        com.bumptech.glide.e_2.P0(coroutineScope, null, null, new PreloadDataTask(this.dataSource, this.request, this.timestamp, (kotlin.coroutines.Continuation) null), 3);
        com.bumptech.glide.e_2.P0(coroutineScope, null, null, new PreloadImageTask(this.target, this.dataSource, (kotlin.coroutines.Continuation) null), 3);
        return kotlin.Unit.INSTANCE;
    }
}
