/*
 * Carries a paused BookLoader.process call and a callback saved across suspension. When resumed it
 * stores the outcome, flags state with bit 31 and calls process again with six nulls and itself as
 * continuation.
 */
package app.library;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObserveContinuation extends ContinuationImpl {
   public Function2 callback;
   public Object result;
   public int state;
   public final BookLoader loader;

   public ObserveContinuation(BookLoader loader, Continuation completion) {
      super(completion);
      this.loader = loader;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks the call as being resumed
      this.state |= Integer.MIN_VALUE;
      return this.loader.process(null, null, null, null, null, null, this);
   }
}
