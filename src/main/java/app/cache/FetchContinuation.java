/*
 * Continuation for RefCountedCache.fetch: the key, catalog entry, file id, KeyedLocks, d_2 and
 * FilePath slots are open for fetch to use. Resuming stores the value in result, sets bit 31 of
 * stateBits and re-enters fetch with null and this object.
 */
package app.cache;

import app.cache2.KeyedLocks;
import app.download.DownloadableFileId;
import app.download.FilePath;
import app.sync.a_2;
import app.sync.d_2;
import vm.e_2;
import xm.c_2;

public final class FetchContinuation
        extends c_2 {
    public final RefCountedCache owner;
    public int stateBits;
    public Object result;
    public Object key;
    public a_2 catalogEntry;
    public DownloadableFileId sourceState;
    public KeyedLocks progressState;
    public d_2 pageState;
    public FilePath productRef;

    public FetchContinuation(RefCountedCache refCountedCache, e_2 continuation) {
        super(continuation);
        owner = refCountedCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        stateBits |= Integer.MIN_VALUE;
        return owner.fetch(null, this);
    }
}
