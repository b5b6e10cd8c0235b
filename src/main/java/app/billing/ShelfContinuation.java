package app.billing;

import app.book.BookDownloadConfigChangedEvent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for syncProduct. It keeps the fetcher and the config event across suspensions.
 */
public final class ShelfContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProductFetchHandler owner;
    public ProductFetchHandler fetcher;
    public BookDownloadConfigChangedEvent event;

    public ShelfContinuation(ProductFetchHandler fetcher, Continuation completion) {
        super(completion);
        this.owner = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume of this frame. The low bits keep the label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncProduct(null, this);
    }
}
