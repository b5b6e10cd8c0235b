package app.cache;

import app.sync.a_2;
import vm.e_2;
import xm.c_2;

public final class ExecuteWithLockContinuation
        extends c_2 {
    public final DownloadHandler owner;
    public int stateBits;
    public Object result;
    public Object key;
    public a_2 catalogEntry;
    public Object secondValue;
    public Object firstValue;
    public Object thirdValue;

    public ExecuteWithLockContinuation(DownloadHandler downloadHandler, e_2 continuation) {
        super(continuation);
        owner = downloadHandler;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // The sign bit marks a resumption, because executeWithLock re-enters with a null argument
        // and restores key, catalogEntry and the saved values from here.
        stateBits |= Integer.MIN_VALUE;
        return owner.executeWithLock(null, this);
    }
}
