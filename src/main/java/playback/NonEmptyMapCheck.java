package playback;

import java.util.Map;

/**
 * Suspend predicate that is true when the map has entries. Each invoke creates a fresh instance
 * bound to that map.
 */
public final class NonEmptyMapCheck extends xm.i_2 implements fn.n_2 {
    public Object map;

    @Override
    public final vm.e_2 create(Object object, vm.e_2 continuation) {
        NonEmptyMapCheck nonEmptyMapCheck = new NonEmptyMapCheck(2, continuation);
        nonEmptyMapCheck.map = object;
        return nonEmptyMapCheck;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((NonEmptyMapCheck) this.create((Map) object, (vm.e_2) object2)).invokeSuspend(rm.c0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        wm.a_2 coroutineSingletons = wm.a_2.COROUTINE_SUSPENDED;
        gm.i_2.M0(object);
        return !((Map) this.map).isEmpty();
    }

    public NonEmptyMapCheck(int arity, vm.e_2 continuation) {
        super(arity, continuation);
    }
}
