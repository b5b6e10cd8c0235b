/*
 * Completion handler that cancels the held HTTP call for whatever Throwable it receives, null
 * included, and returns Unit.
 */
package app.image;

import app.concurrent.PendingCall;
import app.concurrent.PendingCallImpl;
import app.functional.UnaryFunction;
import app.http.Call;
import app.http.impl.CallImpl;
import kotlin.Unit;

public final class ContinuationCallback implements UnaryFunction {
    public final Call call;
    public final PendingCall continuation;

    public ContinuationCallback(CallImpl callImpl, PendingCallImpl pendingCall) {
        this.call = callImpl;
        this.continuation = pendingCall;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        // An exception thrown by cancel is caught here, so it does not escape the handler.
        try {
            ((CallImpl) this.call).cancel();
        } catch (Throwable unused) {
            // failures while cancelling are ignored
        }
        return Unit.INSTANCE;
    }
}
