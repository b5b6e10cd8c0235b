/*
 * Holds the suspended state of BookRepository.getOfflineSkus, whose single argument here is this
 * continuation. invokeSuspend therefore re-enters it with nothing but the fields stored in this
 * object.
 */
package app.download.sync;

import vm.Continuation;
import xm.ContinuationImpl;

public final class AldaRelStepContinuation extends ContinuationImpl {
    public final BookRepository repository;
    public BookRepository savedRepository;
    public Object result;
    public int label;

    public AldaRelStepContinuation(BookRepository bookRepository, Continuation continuation) {
        super(continuation);
        this.repository = bookRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the low step bits and sets bit 31, so label 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getOfflineSkus(this);
    }
}
