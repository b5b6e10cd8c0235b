/*
 * Suspended state of CartSyncer.updateItem. It saves a CartSyncer in L$0 and two Bookmark values
 * in L$1 and L$2 with the resumed value and label.
 */
package app.bookmark2;

import bookmarks.Bookmark;
import continuation.ContinuationImpl;
import coroutines.Continuation;

public final class SyncContinuation extends ContinuationImpl {
    public CartSyncer L$0;
    public Bookmark L$1;
    public Bookmark L$2;
    public Object result;
    public final CartSyncer this$0;
    public int label;

    public SyncContinuation(CartSyncer syncer, Continuation continuation) {
        super(continuation);
        this.this$0 = syncer;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the label's sign bit and re-enters updateItem, passing a null argument and this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateItem(null, this);
    }
}
