/*
 * Suspension frame for ConnectivityMonitor.readActive that holds a Mutex, the receiver and the
 * last result while readActive is suspended. Resuming flags the label and calls readActive again
 * with this frame.
 */
package app.network;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondStepContinuation extends ContinuationImpl {
    public Mutex body;
    public final ConnectivityMonitor owner;
    public ConnectivityMonitor receiver;
    public Object result;
    public int label;

    public SecondStepContinuation(ConnectivityMonitor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.readActive(this);
    }
}
