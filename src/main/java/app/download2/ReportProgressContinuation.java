/*
 * Keeps a Progress value and a count across suspensions of the static
 * AndroidPersistentDownloadClientWorker.reportProgress. On resume it records the incoming value
 * and sets label's sign bit to mark a resumption. It then re-enters reportProgress with the worker
 * and three nulls, so the arguments come back from this object.
 */
package app.download2;

import com.dorvevia.infrastructure.rest.file.AndroidPersistentDownloadClientWorker;

import app.progress.Progress;

public final class ReportProgressContinuation extends xm.c_2 {
    public Object spilled;
    public Progress progress;
    public int count;
    public Object result;
    public int label;
    public final AndroidPersistentDownloadClientWorker worker;

    public ReportProgressContinuation(AndroidPersistentDownloadClientWorker worker, vm.e_2 completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AndroidPersistentDownloadClientWorker.reportProgress(this.worker, null, null, null, this);
    }
}
