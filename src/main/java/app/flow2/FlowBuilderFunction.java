/*
 * A two-argument suspend lambda that, when run, builds a flow pipeline from one FlowTransform and
 * returns it. The transform's transaction flow is wrapped in a kind-1 ChainedFlow, that in a
 * kind-0 ChainedFlow, and the result in a FlowOperator. invoke makes a fresh copy through create
 * and runs its body at once.
 */
package app.flow2;

import app.coroutine.TransactionContext;

import app.db.transactions.TransactionFlow;

import app.transform2.FlowOperator;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FlowBuilderFunction extends SuspendLambda implements Function2<Object, Object, Object> {
       public final FlowTransform transform;

       public FlowBuilderFunction(FlowTransform transform, Continuation completion) {
           super(2, completion);
           this.transform = transform;
       }

       @Override
       public final Continuation create(Object value, Continuation completion) {
           // The value argument is ignored, so every copy shares the same transform and differs
           // only in its completion.
           return new FlowBuilderFunction(this.transform, completion);
       }

       @Override
       public final Object invoke(Object scope, Object completion) {
           // The first argument must be a TransactionContext and the second a Continuation, or the
           // casts throw ClassCastException.
           return ((FlowBuilderFunction)this.create((TransactionContext) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
       }

       @Override
       public final Object invokeSuspend(Object result) {
           CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
           gm.i_2.M0(result);
           FlowTransform transform = this.transform;

           // the transaction flow is wrapped twice, first as kind 1, then as kind 0
           ChainedFlow mapped = new ChainedFlow(((TransactionFlow) transform.transactionFlow).flow, transform, 1);
           ChainedFlow filtered = new ChainedFlow(mapped, transform, 0);
           FlowOperator operator = new FlowOperator(filtered, 7);
           // The operator is returned directly, never the suspension marker.
           return operator;
       }
   }
