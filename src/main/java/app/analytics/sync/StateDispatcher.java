/*
 * Runs one dispatch of one action as a two-argument suspend lambda built on BinaryFunction and
 * UnaryFunction. create rebuilds it with the same dispatch and action for a new continuation.
 * invoke creates and runs it immediately, and invokeSuspend passes the action to dispatch and
 * completes with Unit without suspending.
 */
package app.analytics.sync;

import app.action.Action;

import app.functional.BinaryFunction;

import app.functional.UnaryFunction;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import results.CoroutineResults;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StateDispatcher extends SuspendLambda implements BinaryFunction {
    public final Action $action;
    public final UnaryFunction $dispatch;

    public StateDispatcher(UnaryFunction UnaryFunction, Action action, Continuation continuation) {
        super(2, continuation);
        this.$dispatch = UnaryFunction;
        this.$action = action;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new StateDispatcher(this.$dispatch, this.$action, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        // Only the continuation is used, but the first argument must still be a CoroutineScope or
        // the cast throws ClassCastException.
        return ((StateDispatcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineResults.throwOnFailure(obj);
        this.$dispatch.invoke(this.$action);
        return Unit.INSTANCE;
    }
}
