/*
 * Runs for each element of FlagViewModel's show-request flow, as installed through onEach in that
 * class's constructor, and sets the view model's flag to true. create copies the captured view
 * model into a new instance for each continuation. invoke creates one and runs it at once without
 * suspending.
 */
package app.sync.flows;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import results.CoroutineResults;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SetFlagContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FlagViewModel this$0;

    public SetFlagContinuation(FlagViewModel SyncViewmodel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = SyncViewmodel;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new SetFlagContinuation(this.this$0, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        // Each element must be Unit; any other type makes the cast throw ClassCastException.
        return ((SetFlagContinuation) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineResults.throwOnFailure(obj);
        this.this$0.flag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
