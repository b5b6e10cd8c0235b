/*
 * A two-argument suspending predicate that answers whether the map it receives is non-empty,
 * returning the Boolean without suspending. invoke builds a fresh instance through create, which
 * stores the first argument in map, then runs invokeSuspend on it.
 */
package playback;

import java.util.Map;

public final class NonEmptyMapCheck extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object map;

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        NonEmptyMapCheck nonEmptyMapCheck = new NonEmptyMapCheck(2, continuation);
        nonEmptyMapCheck.map = object;
        return nonEmptyMapCheck;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each call works on its own instance, so map is never shared between calls.
        return ((NonEmptyMapCheck) this.create((Map) object, (kotlin.coroutines.Continuation) object2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        gm.i_2.M0(object);
        return !((Map) this.map).isEmpty();
    }

    public NonEmptyMapCheck(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
