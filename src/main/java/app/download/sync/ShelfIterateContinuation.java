/*
 * Suspension state for DownloadRepository.syncDownloads, with an Iterator, a current item and a
 * repository slot. invokeSuspend keeps the resumed value and calls syncDownloads with two nulls
 * and this continuation.
 */
package app.download.sync;

import java.util.Iterator;
import vm.Continuation;
import xm.ContinuationImpl;

public final class ShelfIterateContinuation extends ContinuationImpl {
    public final DownloadRepository repository;
    public Object savedItem;
    public DownloadRepository savedRepository;
    public Iterator iterator;
    public Object result;
    public int label;

    public ShelfIterateContinuation(DownloadRepository downloadRepository, Continuation continuation) {
        super(continuation);
        this.repository = downloadRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // label 1 becomes -2147483647 after the OR, with the step unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.repository.syncDownloads(null, null, this);
    }
}
