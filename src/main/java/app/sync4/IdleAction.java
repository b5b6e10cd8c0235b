/*
 * Two-argument suspend function that ignores its input and returns Unit. create produces a fresh
 * arity-2 instance without keeping the passed object, and invoke runs it immediately.
 */
package app.sync4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class IdleAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public IdleAction(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new IdleAction(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        IdleAction idleAction = (IdleAction) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The return value of invokeSuspend is dropped here and Unit is returned in its place, so
        // a caller of invoke gets no value from the body itself.
        idleAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        gm.i_2.M0(obj);
        return Unit.INSTANCE;
    }

}
