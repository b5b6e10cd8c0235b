/*
 * Resume state for the static CacheManager.loadFile: invokeSuspend stores the resumed value, sets
 * label's top bit and calls it with the owner, a null file and this object.
 */
package app.cache;

import app.download.DownloadableFile;

public final class ReadStorageContinuation
extends xm.c_2 {
    public CacheManager cache;
    public DownloadableFile file;
    public Object result;
    public int label;
    public final CacheManager owner;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return CacheManager.loadFile(this.owner, null, this);
    }

    public ReadStorageContinuation(CacheManager cacheManager, vm.e_2 continuation) {
        super(continuation);
        this.owner = cacheManager;
    }
}
