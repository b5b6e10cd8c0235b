/*
 * A two-argument suspend lambda, bound to a ConnectionHolder, that produces a flow when run. It
 * takes the player flow holder from the holder's event bus and wraps it in two nested
 * TransformFlow layers. create builds a fresh copy with the same holder and a new continuation.
 * invoke chains create and invokeSuspend, so each call runs on its own instance.
 */
package app.flow;

import app.coroutine.TransactionContext;

import app.player.PlayerFlowHolder;

import results.CoroutineResults;

import app.transform2.TransformFlow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class HandleLambda
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final ConnectionHolder holder;

    public HandleLambda(ConnectionHolder connectionHolder, Continuation continuation) {
        this.holder = connectionHolder;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new HandleLambda(this.holder, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument must be a TransactionContext, or the cast throws ClassCastException;
        // it is not used after the cast.
        return ((HandleLambda)this.create((TransactionContext)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure result, before any flow is built.
        CoroutineResults.throwOnFailure(object);
        PlayerFlowHolder playerFlowHolder = this.holder.dataStore.playerFlowHolder;
        TransformFlow transformFlow = new TransformFlow(playerFlowHolder, 5);
        // The outer layer wraps the inner one, so values pass through both transforms in order.
        return new TransformFlow(transformFlow, 6);
    }
}
