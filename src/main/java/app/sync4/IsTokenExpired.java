/*
 * Suspend predicate over a PipelineStep that reports whether the step's timestamp is older than
 * the fetch debounce interval stored on the SyncRepository's bookmarks. create records the step on
 * a fresh instance, and invoke runs that instance at once. The current time is read from the
 * system UTC clock on every call, so the same step can change from false to true as time passes.
 */
package app.sync4;

import java.time.Clock;
import java.time.Instant;

import app.pipeline.PipelineStep;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.time.Duration;
import time.DurationCalls;

public final class IsTokenExpired extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create. invokeSuspend casts it to PipelineStep, so any other object fails with a
     * ClassCastException.
     */
    public Object step;
    public final SyncRepository store;

    public IsTokenExpired(SyncRepository syncRepository, Continuation continuation) {
        super(2, continuation);
        this.store = syncRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        IsTokenExpired isTokenExpired = new IsTokenExpired(store, continuation);
        isTokenExpired.step = obj;
        return isTokenExpired;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((IsTokenExpired) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        gm.i_2.M0(obj);
        kotlinx.datetime.Instant timestamp = ((PipelineStep) step).timestamp;


        boolean expired;
        if (timestamp != null) {
            Instant instant = Clock.systemUTC().instant();
            kotlinx.datetime.Instant timestamp2 = new kotlinx.datetime.Instant(instant);
            // Example: with an interval of 5 minutes, the cutoff is now minus 5 minutes. A step
            // stamped 6 minutes ago yields true, and one stamped 4 minutes ago yields false. One
            // stamped exactly 5 minutes ago also yields false, because the comparison is strict.
            long defaultRate = store.repository.bookmarks.fetchDebounceDuration;

            // Expired when older than now minus the configured interval; a missing timestamp counts as expired.
            expired = timestamp.compareTo(DurationCalls.plusInstant(timestamp2, DurationCalls.unaryMinus(defaultRate))) < 0;
        } else {
            expired = true;
        }


        return Boolean.valueOf(expired);
    }
}
