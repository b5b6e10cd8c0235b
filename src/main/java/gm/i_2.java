package gm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.UndeliveredElementException;

/**
 * Static helpers that the shrinker merged into one class from the Kotlin standard library
 * (ResultKt, CollectionsKt) and kotlinx.coroutines (CoroutineScopeKt, JobKt,
 * OnUndeliveredElementKt). Each member calls the library function it stands for.
 */
public final class i_2 {
    private i_2() {
    }

    /** ResultKt.throwOnFailure: rethrows the exception of a failed Result value. */
    public static void M0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** CollectionsKt.throwIndexOverflow. */
    public static void L0() {
        CollectionsKt.throwIndexOverflow();
    }

    /** listOf(element). */
    public static <T> List<T> k0(T element) {
        return CollectionsKt.listOf(element);
    }

    /** listOf(vararg elements). */
    @SafeVarargs
    public static <T> List<T> l0(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** arrayListOf(vararg elements). */
    @SafeVarargs
    public static <T> ArrayList<T> o0(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /** CoroutineScope(context). */
    public static CoroutineScope c(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** CoroutineScope.isActive. */
    public static boolean f0(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }

    /** CoroutineContext.cancel(cause): cancels the context's Job (a Job is its own context). */
    public static void w(CoroutineContext context, CancellationException cause) {
        JobKt.cancel(context, cause);
    }

    /** CoroutineScope.cancel(cause). */
    public static void w(CoroutineScope scope, CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }

    /** callUndeliveredElementCatchingException(onUndeliveredElement, element, undeliveredElementException). */
    @SuppressWarnings("unchecked")
    public static UndeliveredElementException v(Function1<?, ?> onUndeliveredElement, Object element,
            UndeliveredElementException undeliveredElementException) {
        return OnUndeliveredElementKt.callUndeliveredElementCatchingException(
                (Function1<Object, Unit>) onUndeliveredElement, element, undeliveredElementException);
    }
}
