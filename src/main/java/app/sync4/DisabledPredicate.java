/*
 * Suspend predicate of two arguments that never looks at its input and returns Boolean.FALSE. Each
 * call through invoke first builds a fresh arity-2 copy with create and then runs that copy with
 * Unit.
 */
package app.sync4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DisabledPredicate extends SuspendLambda implements Function2<Object, Object, Object> {

    public DisabledPredicate(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new DisabledPredicate(2, continuation);
    }

    /**
     * The step argument is passed to create, which drops it, so no input can change the result.
     */
    @Override
    public final Object invoke(Object step, Object continuation) {
        return ((DisabledPredicate) create(step, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        gm.i_2.M0(obj);
        return Boolean.FALSE;
    }
}
