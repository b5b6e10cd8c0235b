/*
 * Suspended state for ReceiptFlow.run. The catalog field keeps a value across a suspension, and
 * label records the step to resume. result takes the value the suspended call resumed with, and
 * invokeSuspend re-enters run with this object.
 */
package billing;

import app.catalog.Catalog;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReceiptStepContinuation extends ContinuationImpl {
    public Catalog catalog;
    public Object result;
    public int label;
    public final ReceiptFlow owner;

    public ReceiptStepContinuation(ReceiptFlow owner, Continuation completion) {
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
