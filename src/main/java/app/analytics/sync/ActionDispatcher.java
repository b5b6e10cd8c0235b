/*
 * Wraps one dispatch of one action as a two-argument suspend lambda taking a scope and a
 * continuation. create copies the captured dispatch and action into a fresh instance bound to a
 * new continuation. invoke builds that instance and runs it at once, and invokeSuspend finishes
 * with Unit without suspending.
 */
package app.analytics.sync;

import app.action.Action;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import results.CoroutineResults;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ActionDispatcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Action $action;
    public final Function1 $dispatch;

    public ActionDispatcher(Function1 Function1, Action action, Continuation continuation) {
        super(2, continuation);
        this.$dispatch = Function1;
        this.$action = action;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new ActionDispatcher(this.$dispatch, this.$action, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        // The scope argument must be a CoroutineScope or the cast throws ClassCastException;
        // create otherwise ignores it.
        return ((ActionDispatcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The dispatch call below is reached only if throwOnFailure returns normally for the
        // resume value.
        CoroutineResults.throwOnFailure(obj);
        this.$dispatch.invoke(this.$action);
        return Unit.INSTANCE;
    }
}
