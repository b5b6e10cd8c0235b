/*
 * Continuation for RefCountedCache.finishLoading, with slots for a cache, a file id and a d_2.
 * invokeSuspend records the resume value, sets the sign bit of stateBits and calls finishLoading
 * again with null and itself.
 */
package app.cache;

import app.download.DownloadableFileId;
import app.sync.d_2;
import vm.e_2;
import xm.c_2;

public final class FinishLoadingContinuation
        extends c_2 {
    public final RefCountedCache owner;
    public int stateBits;
    public Object result;
    public RefCountedCache cache;
    public DownloadableFileId sourceState;
    public d_2 progressState;

    public FinishLoadingContinuation(RefCountedCache refCountedCache, e_2 continuation) {
        super(continuation);
        owner = refCountedCache;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        stateBits |= Integer.MIN_VALUE;
        return owner.finishLoading(null, this);
    }
}
