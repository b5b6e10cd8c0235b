/*
 * Suspend lambda of arity 2 that takes a SessionState and returns its isValid() result. create
 * builds a new instance for each call and keeps the argument in state. invoke runs that instance
 * at once with Unit, and invokeSuspend finishes without ever suspending.
 */
package app.coroutine2;

import app.auth.SessionState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import results.CoroutineResults;

public final class CoroutineAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; invokeSuspend casts it to SessionState, so an argument of any other type
     * fails there.
     */
    public Object state;

    @Override
    public final Continuation create(Object obj, Continuation $completion) {
        CoroutineAction coroutineAction = new CoroutineAction(2, $completion);
        coroutineAction.state = obj;
        return coroutineAction;
    }

    @Override
    public final Object invoke(Object sessionState, Object continuation) {
        return ((CoroutineAction) create((SessionState) sessionState, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineResults.throwOnFailure(obj);
        return ((SessionState) this.state).isValid();
    }

    public CoroutineAction(int arity, Continuation $completion) {
        super(arity, $completion);
    }
}
