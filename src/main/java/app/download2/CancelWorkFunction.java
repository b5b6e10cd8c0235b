package app.download2;

/**
 * One-shot block that passes ((i5.h0_2) wrapper.R).a to the manager's work manager and returns
 * unit without suspending.
 */
public final class CancelWorkFunction extends xm.i_2 implements fn.k_2 {
    public final DownloadManager manager;
    public final rm.j_2 wrapper;

    public CancelWorkFunction(DownloadManager downloadManager, rm.j_2 wrapper, vm.e_2 continuation) {
        super(1, continuation);
        this.manager = downloadManager;
        this.wrapper = wrapper;
    }

    @Override
    public final vm.e_2 create(vm.e_2 continuation) {
        return new CancelWorkFunction(this.manager, this.wrapper, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        CancelWorkFunction cancelWorkFunction = (CancelWorkFunction) create((vm.e_2) obj);
        rm.c0_2 unit = rm.c0_2.a;
        cancelWorkFunction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wm.a_2 coroutineSingletons = wm.a_2.COROUTINE_SUSPENDED;
        gm.i_2.M0(obj);
        // wrapper.R must hold an i5.h0_2, or this cast throws ClassCastException.
        this.manager.getWorkManager().a(((i5.h0_2) this.wrapper.R).a);
        return rm.c0_2.a;
    }
}
