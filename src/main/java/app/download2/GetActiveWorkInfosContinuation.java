/*
 * Keeps only the result and label. Resuming sets label's sign bit and re-enters the static
 * DownloadManager.getActiveWorkInfos with the manager, null and this continuation.
 */
package app.download2;

public final class GetActiveWorkInfosContinuation extends xm.c_2 {
    public Object result;
    public int label;
    public final DownloadManager manager;

    public GetActiveWorkInfosContinuation(DownloadManager manager, vm.e_2 completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DownloadManager.getActiveWorkInfos(this.manager, null, this);
    }
}
