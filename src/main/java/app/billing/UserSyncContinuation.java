package app.billing;

import app.book.BookProductWithUser;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for queryProductDetails. It holds the handler and the product across a
 * suspension.
 */
public final class UserSyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PurchaseRequestHandler owner;
    public PurchaseRequestHandler handler;
    public BookProductWithUser product;

    public UserSyncContinuation(PurchaseRequestHandler handler, Continuation completion) {
        super(completion);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resume of this frame. The low bits still hold the
        // suspension label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.queryProductDetails(null, this);
    }
}
