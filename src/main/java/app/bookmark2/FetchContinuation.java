/*
 * Keeps the suspended state of CartSyncer.fetchItem, with a saved CartSyncer in L$0, the resumed
 * value and a label.
 */
package app.bookmark2;

import continuation.ContinuationImpl;
import coroutines.Continuation;

public final class FetchContinuation extends ContinuationImpl {
    public CartSyncer L$0;
    public Object result;
    public final CartSyncer this$0;
    public int label;

    public FetchContinuation(CartSyncer syncer, Continuation continuation) {
        super(continuation);
        this.this$0 = syncer;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the label's sign bit and re-enters fetchItem, passing null for the item and this
        // object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchItem(null, this);
    }
}
