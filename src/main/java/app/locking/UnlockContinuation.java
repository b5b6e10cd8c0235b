/*
 * Saves the state of a suspended MutexLock.unlock call, with lock and flow slots; invokeSuspend
 * stores the resume value, sets the top bit of label and calls unlock again with this object.
 */
package app.locking;

import app.sync.d_2;
import vm.Continuation;
import xm.ContinuationImpl;

public final class UnlockContinuation extends ContinuationImpl {
    public final MutexLock owner;
    public Object result;
    public int label;
    public MutexLock lock;
    public d_2 flow;

    public UnlockContinuation(MutexLock mutexLock, Continuation continuation) {
        super(continuation);
        this.owner = mutexLock;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.unlock(this);
    }
}
