/*
 * Keeps a repository slot and the step while DownloadRepository.resolveDownloadAction is
 * suspended. invokeSuspend records the resumed value and re-enters resolveDownloadAction with null
 * and itself.
 */
package app.download.sync;

import vm.Continuation;
import xm.ContinuationImpl;

public final class ShelfUpdateContinuation extends ContinuationImpl {
    public final DownloadRepository repository;
    public DownloadRepository savedRepository;
    public Object result;
    public int label;

    public ShelfUpdateContinuation(DownloadRepository downloadRepository, Continuation continuation) {
        super(continuation);
        this.repository = downloadRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // label 0 becomes Integer.MIN_VALUE here, and the low bits keep the step.
        this.label |= Integer.MIN_VALUE;
        return this.repository.resolveDownloadAction(null, this);
    }
}
