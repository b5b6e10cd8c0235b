/*
 * Resume point for DownloadRepository.startDownload. After storing the delivered value in result,
 * invokeSuspend calls it again with two null arguments and this continuation.
 */
package app.download.sync;

import vm.Continuation;
import xm.ContinuationImpl;

public final class ShelfRemoveContinuation extends ContinuationImpl {
    public final DownloadRepository repository;
    public DownloadRepository savedRepository;
    public Object result;
    public int label;

    public ShelfRemoveContinuation(DownloadRepository downloadRepository, Continuation continuation) {
        super(continuation);
        this.repository = downloadRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // For label 1 the OR yields -2147483647, keeping the step.
        this.label |= Integer.MIN_VALUE;
        return this.repository.startDownload(null, null, this);
    }
}
