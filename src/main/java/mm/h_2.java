package mm;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

/**
 * Static helpers that the shrinker merged into one class: the Kotlin null checks and equality of
 * kotlin.jvm.internal.Intrinsics, Sentry's Objects.requireNonNull, CoroutineContext.plus and
 * the app's current plan.
 * Each member calls the library function it stands for.
 */
public final class h_2 {
    private h_2() {
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void w(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Intrinsics.areEqual. */
    public static boolean d(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void v(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNull. */
    public static void t(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException. */
    public static void r1(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** io.sentry.util.Objects.requireNonNull. */
    public static <T> T f1(T value, String message) {
        return io.sentry.util.Objects.requireNonNull(value, message);
    }

    /** The plan (flavor) of this build: app.configuration.currentPlan(). */
    public static app.configuration.Plan V() {
        return app.configuration.PlanKt.currentPlan();
    }

    /** CoroutineContext.plus (a Job, or any context, plus another context). */
    public static CoroutineContext V0(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
