/*
 * Suspended state for BillingRepository.awaitPurchase. result takes the value the awaited call
 * resumed with, label records the step to resume, and invokeSuspend re-enters awaitPurchase with
 * this object.
 */
package billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseAwaitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BillingRepository owner;

    public PurchaseAwaitContinuation(BillingRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the label so the state machine resumes instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return owner.awaitPurchase(null, this);
    }
}
