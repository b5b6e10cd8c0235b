/*
 * Carries a BookProductId and a repository across a suspension of BookRepository.getBookBySku.
 * invokeSuspend re-enters getBookBySku with a null first argument and this object.
 */
package app.download.sync;

import app.book.BookProductId;
import vm.Continuation;
import xm.ContinuationImpl;

public final class BookSaveContinuation extends ContinuationImpl {
    public final BookRepository repository;
    public BookProductId bookProductId;
    /**
     * Second repository slot, separate from the final repository field; this class never assigns
     * it.
     */
    public BookRepository savedRepository;
    public Object result;
    public int label;

    public BookSaveContinuation(BookRepository bookRepository, Continuation continuation) {
        super(continuation);
        this.repository = bookRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getBookBySku(null, this);
    }
}
