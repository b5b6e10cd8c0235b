/*
 * Keeps the manager, a DownloadableFileId and a mutex while DownloadManager.getProgress is
 * suspended. Resuming stores the value, sets label's sign bit and calls getProgress with a null
 * id, so the id comes from this object.
 */
package app.download2;

import app.download.DownloadableFileId;

public final class GetProgressContinuation extends xm.c_2 {
    public DownloadManager spilled;
    public DownloadableFileId id;
    public fq.d_2 mutex;
    public Object result;
    public int label;
    public final DownloadManager manager;

    public GetProgressContinuation(DownloadManager manager, vm.e_2 completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.getProgress(null, this);
    }
}
