/*
 * Carries the state of LibraryLoader.execute across suspensions, including a Set of book ids and
 * an int counter, and re-enters execute with itself on resumption.
 */
package app.library;

import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/** Continuation state for LibraryLoader.execute. */
public final class LibraryLoadContinuation extends ContinuationImpl {
   public Object resultState;
   public int force;
   public final LibraryLoader owner;
   public Object repository;
   public Object lock;
   public Object state;
   public Set bookIds;
   public Object channel;
   public Object libraryFilters;
   public Object value;
   public int counter;

   public LibraryLoadContinuation(LibraryLoader owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   public Object invokeSuspend(Object $result) {
      this.resultState = $result;
      // The int field force plays the step-label role here; setting its sign bit marks the call as
      // a resumption.
      this.force |= Integer.MIN_VALUE;
      return this.owner.execute(null, null, null, null, null, null, this);
   }
}
