/*
 * Suspension frame for ConnectivityMonitor.startMonitoring. It holds the receiver, the last result
 * and the resume label. On resume it re-enters startMonitoring with itself, so the method
 * continues from the saved label.
 */
package app.network;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CloseContinuation extends ContinuationImpl {
    public final ConnectivityMonitor owner;
    public ConnectivityMonitor receiver;
    public Object result;
    public int label;

    public CloseContinuation(ConnectivityMonitor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.startMonitoring(this);
    }
}
