/*
 * Resume state for CacheManager.cancelJob: invokeSuspend keeps the resumed value in result, sets
 * label's top bit and calls cancelJob again with a null first argument and this object.
 */
package app.cache;

import app.download.DownloadableFileId;

public final class ReadFileContinuation
extends xm.c_2 {
    public CacheManager cache;
    public DownloadableFileId id;
    public fq.d_2 mutex;
    public Object result;
    public int label;
    public final CacheManager owner;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.cancelJob(null, this);
    }

    public ReadFileContinuation(CacheManager cacheManager, vm.e_2 continuation) {
        super(continuation);
        this.owner = cacheManager;
    }
}
