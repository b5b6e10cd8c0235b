/*
 * Two-argument suspend function that accepts an account argument, does nothing with it and returns
 * Unit. create makes a fresh arity-2 instance without storing the argument, and invoke runs it at
 * once.
 */
package app.sync4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NoopAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public NoopAction(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new NoopAction(2, continuation);
    }

    @Override
    public final Object invoke(Object account, Object continuation) {
        NoopAction noopAction = (NoopAction) create(account, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Whatever invokeSuspend returns is ignored; invoke always hands back Unit.
        noopAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        gm.i_2.M0(obj);
        return Unit.INSTANCE;
    }

}
