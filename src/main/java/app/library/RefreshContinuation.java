/*
 * Records a paused SuspendCaseLambda.process call, with room for two callbacks and a value. When
 * resumed it keeps the outcome, flags state with bit 31 and calls process again with six nulls and
 * itself as continuation.
 */
package app.library;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
   public Function2 callback;
   public Function2 otherCallback;
   public Object savedValue;
   public Object result;
   public int state;
   public final SuspendCaseLambda caseLambda;

   public RefreshContinuation(SuspendCaseLambda caseLambda, Continuation completion) {
      super(completion);
      this.caseLambda = caseLambda;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks the call as being resumed
      this.state |= Integer.MIN_VALUE;
      return this.caseLambda.process(null, null, null, null, null, null, this);
   }
}
