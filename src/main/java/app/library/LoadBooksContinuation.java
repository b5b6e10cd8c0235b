/*
 * Holds a paused TrackLookup.process call. Its fields leave room for three saved values and a
 * BookCache. When resumed it records the outcome, sets the sign bit of state and calls process
 * again with six nulls and itself.
 */
package app.library;

import hr.BookCache;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadBooksContinuation extends ContinuationImpl {
   public Object savedValue;
   public Object savedItem;
   public Object savedEntry;
   /**
    * This class never writes the cache; only result and state are set here.
    */
   public BookCache cache;
   public Object result;
   public int state;
   public final TrackLookup lookup;

   public LoadBooksContinuation(TrackLookup lookup, Continuation completion) {
      super(completion);
      this.lookup = lookup;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks the call as being resumed
      this.state |= Integer.MIN_VALUE;
      return this.lookup.process(null, null, null, null, null, null, this);
   }
}
