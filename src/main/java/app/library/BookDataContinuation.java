/*
 * Saves PurchaseSkuAction.execute's locals, such as the BookDao and the book id, across
 * suspensions; resuming stores the value in result and re-enters execute with this object.
 */
package app.library;

import app.audiobook.BookDao;
import app.functional.BinaryFunction;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/** Continuation state for PurchaseSkuAction.execute. */
public final class BookDataContinuation extends ContinuationImpl {
   public PurchaseSkuAction receiver;
   public BookDao bookData;
   public Object bookId;
   public Object lastResultState;
   public Object result;
   public int label;
   public BinaryFunction main;
   public final PurchaseSkuAction owner2;

   public BookDataContinuation(PurchaseSkuAction owner, Continuation completion) {
      super(completion);
      this.owner2 = owner;
   }

   public Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sets the sign bit while keeping the step number in the low bits, the Kotlin coroutine
      // marker that tells execute it is resuming with its own saved state.
      this.label |= Integer.MIN_VALUE;
      return this.owner2.execute(null, null, null, null, null, null, this);
   }
}
