/*
 * Holds ResultStateEmitter.execute's suspended state, a step label and a BinaryFunction, and on
 * resumption stores the value in result and re-enters execute with itself.
 */
package app.library;

import app.functional.BinaryFunction;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/** Continuation state for ResultStateEmitter.execute. */
public final class WishlistContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public BinaryFunction mainFunction;
   public final ResultStateEmitter owner;

   public WishlistContinuation(ResultStateEmitter owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   public Object invokeSuspend(Object $result) {
      this.result = $result;
      // The sign bit marks this as a resumption while the step number stays in the low bits.
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(null, null, null, null, null, null, this);
   }
}
