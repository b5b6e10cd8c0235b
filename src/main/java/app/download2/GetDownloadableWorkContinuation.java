/*
 * Minimal resumption state for DownloadManager.getDownloadableWork. It records the resumed value,
 * sets the sign bit of label and calls the method again with itself.
 */
package app.download2;

public final class GetDownloadableWorkContinuation extends xm.c_2 {
    public Object result;
    public int label;
    public final DownloadManager manager;

    public GetDownloadableWorkContinuation(DownloadManager manager, vm.e_2 completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.getDownloadableWork(this);
    }
}
