/*
 * Saves a paused CategoryPageLoader.fetchHits call, with fields for a loader, a set of book ids
 * and a callback. When resumed it stores the outcome, sets the sign bit of state and calls
 * fetchHits with three nulls.
 */
package app.library;

import kotlin.jvm.functions.Function2;

import java.util.HashSet;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PendingBooksContinuation extends ContinuationImpl {
   public CategoryPageLoader currentLoader;
   /**
    * This field is declared as a HashSet, not a general Set.
    */
   public HashSet bookIds;
   public Function2 callback;
   public Object result;
   public int state;
   public final CategoryPageLoader loader;

   public PendingBooksContinuation(CategoryPageLoader loader, Continuation completion) {
      super(completion);
      this.loader = loader;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks the call as being resumed
      this.state |= Integer.MIN_VALUE;
      return this.loader.fetchHits(null, null, null, this);
   }
}
