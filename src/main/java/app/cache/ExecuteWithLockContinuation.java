/*
 * Continuation for DownloadHandler.executeWithLock, with public slots for key, catalogEntry and
 * three values that executeWithLock can use. invokeSuspend saves the resume value, ORs
 * Integer.MIN_VALUE into stateBits and calls executeWithLock with null and itself.
 */
package app.cache;

import app.sync.a_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExecuteWithLockContinuation
        extends ContinuationImpl {
    public final DownloadHandler owner;
    public int stateBits;
    public Object result;
    public Object key;
    public a_2 catalogEntry;
    public Object secondValue;
    public Object firstValue;
    public Object thirdValue;

    public ExecuteWithLockContinuation(DownloadHandler downloadHandler, Continuation continuation) {
        super(continuation);
        owner = downloadHandler;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        stateBits |= Integer.MIN_VALUE;
        return owner.executeWithLock(null, this);
    }
}
