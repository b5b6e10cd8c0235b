/*
 * Resumption state for BookRepository.hasBookForUser. On resume it records the delivered value and
 * calls that method again, with this object as its continuation.
 */
package app.download.sync;

import vm.Continuation;
import xm.ContinuationImpl;

public final class AldaRelContinuation extends ContinuationImpl {
    public final BookRepository repository;
    public Object result;
    public int label;

    public AldaRelContinuation(BookRepository bookRepository, Continuation continuation) {
        super(continuation);
        this.repository = bookRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the step, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.repository.hasBookForUser(null, null, this);
    }
}
