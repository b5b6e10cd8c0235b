/*
 * Keeps the state of a suspended WorkSpecMapper.loadItems call, with the user id saved across the
 * suspension, and re-enters loadItems when resumed.
 */
package app.bookmark;

import app.user.UserId;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for WorkSpecMapper.loadItems.
public final class LoadItemsContinuation extends ContinuationImpl {
   public UserId userId;
   public Object result;
   public int label;
   public final WorkSpecMapper owner;

   public LoadItemsContinuation(WorkSpecMapper owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The flagged label marks this as a resume, so loadItems can take the user id from the saved
      // field rather than from the null argument.
      this.label |= Integer.MIN_VALUE;
      return this.owner.loadItems((UserId)null, this);
   }
}
