package results;

import io.ktor.http.ParametersBuilder;
import io.ktor.http.ParametersKt;
import java.util.List;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * One helper that the callers import under several names (gm, runtime, app.result, app.runtime,
 * app.scope, app.results, app.text). Each member calls the library function it stands for.
 */
public final class CoroutineResults {
    private CoroutineResults() {
    }

    /** ResultKt.throwOnFailure: rethrows the exception of a failed Result value. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** CoroutineScope(context). */
    public static CoroutineScope create(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** MainScope(): the scope of the player's callbacks, which run on the main thread. */
    public static CoroutineScope newScope() {
        return CoroutineScopeKt.MainScope();
    }

    /** CoroutineScope(Dispatchers.Default). */
    public static CoroutineScope defaultScope() {
        return CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
    }

    /** Ktor's ParametersBuilder() (default size 8). */
    public static ParametersBuilder createParametersBuilder() {
        return ParametersKt.ParametersBuilder(8);
    }

    /** listOf(element). */
    public static <T> List<T> singletonList(T element) {
        return CollectionsKt.listOf(element);
    }

    /** Array.toList(). */
    public static <T> List<T> toList(T[] array) {
        return ArraysKt.toList(array);
    }

    /** String.trimMargin() with the default "|" margin prefix. */
    public static String trimMargin(String text) {
        return StringsKt.trimMargin(text, "|");
    }
}
