/*
 * Suspended state for SuspendCaseLambda.execute holding an AppDatabase and a BinaryFunction;
 * resuming stores the value in resultState and calls execute again.
 */
package app.library;

import app.database.AppDatabase;
import app.functional.BinaryFunction;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/** Continuation state for SuspendCaseLambda.execute. */
public final class LoadContinuation2 extends ContinuationImpl {
   public AppDatabase repository;
   public BinaryFunction remoteState;
   public final SuspendCaseLambda owner;
   public Object resultState;
   public int label;

   public LoadContinuation2(SuspendCaseLambda owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   public Object invokeSuspend(Object $result) {
      this.resultState = $result;
      // Only the sign bit is added, so the saved step number in label is preserved for execute.
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(null, null, null, null, null, null, this);
   }
}
