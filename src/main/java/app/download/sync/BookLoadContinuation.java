/*
 * Resume point for BookRepository.getUserSkus. The value handed back is kept in result, then
 * getUserSkus runs again on this continuation.
 */
package app.download.sync;

import vm.Continuation;
import xm.ContinuationImpl;

public final class BookLoadContinuation extends ContinuationImpl {
    public final BookRepository repository;
    public Object result;
    public int label;

    public BookLoadContinuation(BookRepository bookRepository, Continuation continuation) {
        super(continuation);
        this.repository = bookRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // After this OR, label 3 becomes -2147483645 and the low bits still hold the step.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getUserSkus(null, this);
    }
}
