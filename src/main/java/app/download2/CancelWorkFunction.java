/*
 * One-argument suspend function that hands a stored work request's id to the manager's work
 * manager. Each invoke builds a fresh copy bound to the given continuation, runs its body once and
 * returns Unit. The body reads field a of the pair's first element, casts it as i5.h0_2, and
 * passes it to the work manager's a method.
 */
package app.download2;

public final class CancelWorkFunction extends kotlin.coroutines.jvm.internal.SuspendLambda implements fn.k_2 {
    public final DownloadManager manager;
    public final kotlin.Pair wrapper;

    public CancelWorkFunction(DownloadManager downloadManager, kotlin.Pair wrapper, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.manager = downloadManager;
        this.wrapper = wrapper;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new CancelWorkFunction(this.manager, this.wrapper, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // A new instance per call reuses the stored manager and pair while taking the caller's
        // continuation.
        CancelWorkFunction cancelWorkFunction = (CancelWorkFunction) create((kotlin.coroutines.Continuation) obj);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Whatever invokeSuspend returns is dropped; callers always get Unit.
        cancelWorkFunction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        gm.i_2.M0(obj);
        this.manager.getWorkManager().a(((i5.h0_2) this.wrapper.getFirst()).a);
        return kotlin.Unit.INSTANCE;
    }
}
