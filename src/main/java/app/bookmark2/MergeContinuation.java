/*
 * Suspended state of CartSyncer.syncBooks. It saves a CartSyncer in L$0 and a List in L$1
 * alongside the resumed value and label.
 */
package app.bookmark2;

import continuation.ContinuationImpl;
import coroutines.Continuation;
import java.util.List;

public final class MergeContinuation extends ContinuationImpl {
    public CartSyncer L$0;
    public List L$1;
    public Object result;
    public final CartSyncer this$0;
    public int label;

    public MergeContinuation(CartSyncer syncer, Continuation continuation) {
        super(continuation);
        this.this$0 = syncer;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set, then syncBooks is re-entered with its three data arguments null and
        // this object last.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncBooks(null, null, null, this);
    }
}
