/*
 * Keeps the manager and a mutex across suspensions of DownloadManager.getTotalSize. Resuming
 * records the value, sets the sign bit of label and re-enters getTotalSize with itself.
 */
package app.download2;

public final class GetTotalSizeContinuation extends xm.c_2 {
    public DownloadManager spilled;
    public fq.d_2 mutex;
    public Object result;
    public int label;
    public final DownloadManager manager;

    public GetTotalSizeContinuation(DownloadManager manager, vm.e_2 completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.getTotalSize(this);
    }
}
