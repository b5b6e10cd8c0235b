/*
 * Suspended state for SuspendCaseLambda.execute keeping a BinaryFunction named repository; each
 * resumption saves the value in resultState and calls execute with itself.
 */
package app.library;

import app.functional.BinaryFunction;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/** Continuation state for SuspendCaseLambda.execute. */
public final class WishlistRefreshContinuation extends ContinuationImpl {
   public Object resultState;
   public int label;
   public final SuspendCaseLambda owner;
   public BinaryFunction repository;

   public WishlistRefreshContinuation(SuspendCaseLambda owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   public Object invokeSuspend(Object $result) {
      this.resultState = $result;
      this.label |= Integer.MIN_VALUE;
      // Every argument except this continuation is null, so the call carries no fresh inputs.
      return this.owner.execute(null, null, null, null, null, null, this);
   }
}
