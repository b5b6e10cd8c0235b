package app.billing;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Returns the UserBookKey it is given, unchanged. The arity comes from the constructor, but create
 * always uses 2.
 */
public final class UserBookIdentityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public UserBookIdentityCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        UserBookIdentityCoroutine coroutine = new UserBookIdentityCoroutine(2, completion);
        coroutine.value = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-UserBookKey argument fails this cast before the body runs.
        return ((UserBookIdentityCoroutine) create((UserBookKey) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return (UserBookKey) this.value;
    }
}
