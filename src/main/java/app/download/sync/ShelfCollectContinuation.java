/*
 * State for DownloadRepository.fetchBooks that includes an Iterator, a Collection, a current item
 * and a repository slot. invokeSuspend stores the resumed value and re-enters fetchBooks with null
 * and this continuation.
 */
package app.download.sync;

import java.util.Collection;
import java.util.Iterator;
import vm.Continuation;
import xm.ContinuationImpl;

public final class ShelfCollectContinuation extends ContinuationImpl {
    public final DownloadRepository repository;
    public Object savedItem;
    public DownloadRepository savedRepository;
    public Iterator iterator;
    public Collection collection;
    public Object result;
    public int label;

    public ShelfCollectContinuation(DownloadRepository downloadRepository, Continuation continuation) {
        super(continuation);
        this.repository = downloadRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // label 1 becomes -2147483647, the step still in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchBooks(null, this);
    }
}
