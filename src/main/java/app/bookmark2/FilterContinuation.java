/*
 * Suspended state of CartSyncer.syncCart. L$0 holds a CartSyncer and L$1 holds a List, kept alive
 * across the suspension together with the resumed value and label.
 */
package app.bookmark2;

import continuation.ContinuationImpl;
import coroutines.Continuation;
import java.util.List;

public final class FilterContinuation extends ContinuationImpl {
    public CartSyncer L$0;
    public List L$1;
    public Object result;
    public final CartSyncer this$0;
    public int label;

    public FilterContinuation(CartSyncer syncer, Continuation continuation) {
        super(continuation);
        this.this$0 = syncer;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the label with its sign bit, then re-enters syncCart with null arguments and this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncCart(null, null, this);
    }
}
