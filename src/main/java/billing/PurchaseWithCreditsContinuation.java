/*
 * Suspended state for PurchaseWithCredits.run. The purchaseWithCredits, scope, catalog and
 * apiClient fields keep values across suspension points, and label records the step to resume.
 * result takes the value the suspended call resumed with, and invokeSuspend re-enters run with
 * this object.
 */
package billing;

import app.catalog.Catalog;
import kotlin.jvm.functions.Function2;
import app.http.ApiClient;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseWithCreditsContinuation extends ContinuationImpl {
    public PurchaseWithCredits purchaseWithCredits;
    public Function2 scope;
    public Catalog catalog;
    public ApiClient apiClient;
    public Object result;
    public int label;
    public final PurchaseWithCredits owner;

    public PurchaseWithCreditsContinuation(PurchaseWithCredits owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the label so the state machine resumes instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return owner.run(null, null, null, null, null, null, this);
    }
}
