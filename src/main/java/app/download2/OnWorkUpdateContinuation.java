/*
 * Saves the manager, the work request and its WorkData across suspensions of the static
 * DownloadManager.onWorkUpdate. Resuming stores the value, sets the sign bit of label and
 * re-enters onWorkUpdate with a null request, so its state comes from here.
 */
package app.download2;

public final class OnWorkUpdateContinuation extends xm.c_2 {
    public DownloadManager spilled;
    public i5.h0_2 request;
    public WorkData workData;
    public Object result;
    public int label;
    public final DownloadManager manager;

    public OnWorkUpdateContinuation(DownloadManager manager, vm.e_2 completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DownloadManager.onWorkUpdate(this.manager, null, this);
    }
}
