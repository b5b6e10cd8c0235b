/*
 * Suspension frame for ConnectivityMonitor.refreshConnected. It keeps the receiver, a mutex
 * handle, a boolean flag and the last result across suspensions. On resume it sets the label's
 * sign bit and re-enters refreshConnected with itself.
 */
package app.network;

import app.sync.CacheMutexHandle;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
    public CacheMutexHandle body;
    public boolean flag;
    public final ConnectivityMonitor owner;
    public ConnectivityMonitor receiver;
    public Object result;
    public int label;

    public ReadContinuation(ConnectivityMonitor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshConnected(this);
    }
}
