package app.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for runWithErrorReporting. It holds the handler between suspensions.
 */
public final class ProductSyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PurchaseRequestHandler owner;
    public PurchaseRequestHandler handler;

    public ProductSyncContinuation(PurchaseRequestHandler handler, Continuation completion) {
        super(completion);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume of this frame. The low bits keep the label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runWithErrorReporting(null, this);
    }
}
