package app.cache2;

/**
 * Two-argument coroutine body that starts a data preload and an image preload in the given scope.
 * It returns as soon as both are started.
 */
public final class PreloadCoroutine extends xm.i_2 implements fn.n_2 {
    public final yp.k_2 dataSource;
    public Object scope;
    public final yp.t_2 request;
    public final long timestamp;
    public final zp.h_2 target;

    public PreloadCoroutine(yp.k_2 dataSource, yp.t_2 preloadRequest, long timestamp, zp.h_2 preloadTarget, vm.e_2 continuation) {
        super(2, continuation);
        this.dataSource = dataSource;
        this.request = preloadRequest;
        this.timestamp = timestamp;
        this.target = preloadTarget;
    }

    @Override
    public final vm.e_2 create(Object obj, vm.e_2 continuation) {
        PreloadCoroutine coroutine = new PreloadCoroutine(this.dataSource, this.request, this.timestamp, this.target, continuation);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A fresh instance is created on every call, so repeated invocations never share a stored
        // scope. The result is always unit.
        PreloadCoroutine coroutine = (PreloadCoroutine) create((wp.d0_2) obj, (vm.e_2) continuation);
        rm.c0_2 unit = rm.c0_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wm.a_2 coroutineSingletons = wm.a_2.COROUTINE_SUSPENDED;
        gm.i_2.M0(obj);
        wp.d0_2 coroutineScope = (wp.d0_2) this.scope;
        // starts both preload jobs in the scope of this coroutine
        com.bumptech.glide.e_2.P0(coroutineScope, null, null, new PreloadDataTask(this.dataSource, this.request, this.timestamp, (vm.e_2) null), 3);
        com.bumptech.glide.e_2.P0(coroutineScope, null, null, new PreloadImageTask(this.target, this.dataSource, (vm.e_2) null), 3);
        return rm.c0_2.a;
    }
}
