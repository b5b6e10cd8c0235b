/*
 * Keeps the manager and an Iterator so DownloadManager.processPendingWork can suspend partway
 * through its elements and carry on afterwards. Resuming records the value, sets label's sign bit
 * and re-enters the method.
 */
package app.download2;

import java.util.Iterator;

public final class ProcessPendingWorkContinuation extends xm.c_2 {
    public DownloadManager spilled;
    public Iterator iterator;
    public Object result;
    public int label;
    public final DownloadManager manager;

    public ProcessPendingWorkContinuation(DownloadManager manager, vm.e_2 completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.processPendingWork(this);
    }
}
