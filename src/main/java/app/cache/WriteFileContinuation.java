/*
 * Resume state for CacheManager.prefetch: invokeSuspend stores the resumed value, sets label's top
 * bit and calls prefetch again with a null first argument and this object.
 */
package app.cache;

import app.download.DownloadableFile;

public final class WriteFileContinuation
extends xm.c_2 {
    public CacheManager cache;
    public DownloadableFile file;
    public fq.d_2 mutex;
    public Object result;
    public int label;
    public final CacheManager owner;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.prefetch(null, this);
    }

    public WriteFileContinuation(CacheManager cacheManager, vm.e_2 continuation) {
        super(continuation);
        this.owner = cacheManager;
    }
}
