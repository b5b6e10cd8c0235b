/*
 * Saves the work request and a mutex while DownloadManager.resumeWork is suspended. Resuming
 * stores the value, sets the Integer.MIN_VALUE bit of label and calls resumeWork with a null
 * request and itself.
 */
package app.download2;

public final class ResumeWorkContinuation extends xm.c_2 {
    public Object spilled;
    public i5.h0_2 request;
    public fq.d_2 mutex;
    public Object result;
    public int label;
    public final DownloadManager manager;

    public ResumeWorkContinuation(DownloadManager manager, vm.e_2 completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.resumeWork(null, this);
    }
}
