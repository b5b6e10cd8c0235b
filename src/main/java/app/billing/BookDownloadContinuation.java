package app.billing;

import app.book.UserBook;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for processPurchase. It keeps the user book and the pending and last values
 * across suspensions.
 */
public final class BookDownloadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PurchaseRequestHandler owner;
    public PurchaseRequestHandler handler;
    public UserBook userBook;
    public Object pendingValue;
    public Object lastValue;

    public BookDownloadContinuation(PurchaseRequestHandler handler, Continuation completion) {
        super(completion);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // processPurchase is static, so the owning handler is passed explicitly.
        return PurchaseRequestHandler.processPurchase(this.owner, null, null, this);
    }
}
