/*
 * Keeps the state of a suspended WorkSpecMapper.loadItemsFor call, saving the user id and book
 * product id across the suspension, and re-enters loadItemsFor on resume.
 */
package app.bookmark;

import app.book.BookProductId;
import app.user.UserId;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for WorkSpecMapper.loadItemsFor.
public final class LoadItemsForContinuation extends ContinuationImpl {
   public BookProductId bookProductId;
   public UserId request;
   public Object result;
   public int label;
   public final WorkSpecMapper owner;

   public LoadItemsForContinuation(WorkSpecMapper owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumption, so the null arguments passed to loadItemsFor are not read
      // as new input.
      this.label |= Integer.MIN_VALUE;
      return this.owner.loadItemsFor((UserId)null, (BookProductId)null, this);
   }
}
