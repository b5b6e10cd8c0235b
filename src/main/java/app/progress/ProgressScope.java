/*
 * CoroutineScope whose scope object is held in a Lazy and whose coroutine context is taken from
 * that scope. launchProgress reads both lazy values only when it is called. It pairs the request
 * value with a ProgressCallback and wraps the given action and that callback in RetryWithDelay. It
 * then passes the wrapper, the scope and an empty context to e_2.P0.
 */
package app.progress;

import kotlinx.coroutines.CoroutineScope;
import app.cache2.RetryWithDelay;
import kotlin.Lazy;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.util.LazyInitializer;

public final class ProgressScope implements CoroutineScope {
    public final Lazy request;
    public final Lazy scope$delegate;

    public ProgressScope(Lazy request) {
        this.request = request;
        // The field is typed Lazy, and every reader casts getValue() to CoroutineScope; the
        // LazyInitializer receives this instance.
        this.scope$delegate = com.bumptech.glide.e_2.S0(new LazyInitializer(3, this));
    }

    public static void launchProgress(ProgressScope this$0, Function2 action) {
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        CoroutineScope scope = (CoroutineScope) this$0.scope$delegate.getValue();
        ProgressCallback callback = new ProgressCallback(1, this$0.request.getValue());
        Intrinsics.checkNotNullParameter(scope, "<this>");
        // The trailing 2 and the null are passed to P0 unchanged along with the scope, the empty
        // context and the RetryWithDelay wrapper.
        com.bumptech.glide.e_2.P0(scope, context, null, new RetryWithDelay(action, callback), 2);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Reading the context forces the Lazy, so getCoroutineContext and launchProgress use the
        // same scope object.
        return ((CoroutineScope) this.scope$delegate.getValue()).getCoroutineContext();
    }
}
