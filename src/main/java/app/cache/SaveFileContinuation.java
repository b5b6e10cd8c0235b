/*
 * Resume state for the static CacheManager.saveFile: invokeSuspend records the resumed value, sets
 * label's top bit and calls it with the owner, two nulls and this object.
 */
package app.cache;

import app.download.DownloadedFile;

public final class SaveFileContinuation
extends xm.c_2 {
    public Object value;
    public DownloadedFile file;
    public Object result;
    public int label;
    public final CacheManager owner;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return CacheManager.saveFile(this.owner, null, null, this);
    }

    public SaveFileContinuation(CacheManager cacheManager, vm.e_2 continuation) {
        super(continuation);
        this.owner = cacheManager;
    }
}
