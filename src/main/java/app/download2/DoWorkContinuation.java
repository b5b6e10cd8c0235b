/*
 * Resumption state for AndroidPersistentDownloadClientWorker.doWork, keeping a spilled value and a
 * Throwable across suspension. invokeSuspend saves the incoming result, sets the sign bit of label
 * to mark a resumption and calls doWork with this continuation.
 */
package app.download2;

import com.dorvevia.infrastructure.rest.file.AndroidPersistentDownloadClientWorker;

public final class DoWorkContinuation extends xm.c_2 {
    public Object spilled;
    public Throwable error;
    public Object result;
    public int label;
    public final AndroidPersistentDownloadClientWorker worker;

    public DoWorkContinuation(AndroidPersistentDownloadClientWorker worker, vm.e_2 completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
