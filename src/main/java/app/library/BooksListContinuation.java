/*
 * Records a paused CategoryPageLoader.fetchFilteredHits call, with room for a list, a callback and
 * a loader between suspensions. When resumed it stores the outcome, sets bit 31 of state and calls
 * fetchFilteredHits again with three nulls.
 */
package app.library;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BooksListContinuation extends ContinuationImpl {
   public CategoryPageLoader currentLoader;
   public List books;
   public Function2 callback;
   public Object result;
   public int state;
   public final CategoryPageLoader loader;

   public BooksListContinuation(CategoryPageLoader loader, Continuation completion) {
      super(completion);
      this.loader = loader;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks the call as being resumed
      this.state |= Integer.MIN_VALUE;
      // Three nulls go in, so the call depends on this object for what it has already computed.
      return this.loader.fetchFilteredHits(null, null, null, this);
   }
}
