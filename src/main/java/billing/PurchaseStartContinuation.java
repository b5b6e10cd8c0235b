/*
 * Suspended state for BillingRepository.startPurchase. The repository and product fields keep
 * values across a suspension, and label records the step to resume. result takes the resumed
 * value, and invokeSuspend re-enters startPurchase with this object.
 */
package billing;

import app.audiobook.BookProduct;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseStartContinuation extends ContinuationImpl {
    public BillingRepository repository;
    public BookProduct product;
    public Object result;
    public int label;
    public final BillingRepository owner;

    public PurchaseStartContinuation(BillingRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the label so the state machine resumes instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return owner.startPurchase(null, this);
    }
}
