/*
 * Holds the manager and lock across suspensions of DownloadManager.cleanupFinishedWork. On resume
 * it stores the result, sets the sign bit of label and re-enters that method with itself.
 */
package app.download2;

public final class CleanupFinishedWorkContinuation extends xm.c_2 {
    public DownloadManager spilled;
    public fq.a_2 lock;
    public Object result;
    public int label;
    public final DownloadManager manager;

    public CleanupFinishedWorkContinuation(DownloadManager manager, vm.e_2 completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.cleanupFinishedWork(this);
    }
}
