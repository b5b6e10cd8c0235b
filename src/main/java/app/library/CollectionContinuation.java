/*
 * Saves SearchPager.loadPage's locals across suspensions and, when resumed, records the value in
 * resultState and calls loadPage again with itself.
 */
package app.library;

import java.util.HashSet;
import app.functional.BinaryFunction;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/** Continuation for SearchPager.loadPage. */
public final class CollectionContinuation extends ContinuationImpl {
   public BinaryFunction mutex;
   public SearchPager pager;
   public Object resultState;
   public HashSet bookIds;
   public int searchQuery;
   public final SearchPager owner2;

   public CollectionContinuation(SearchPager owner, Continuation completion) {
      super(completion);
      this.owner2 = owner;
   }

   public Object invokeSuspend(Object $result) {
      this.resultState = $result;
      // Here the int field searchQuery serves as the step counter; its sign bit is set to mark a
      // resumption.
      this.searchQuery |= Integer.MIN_VALUE;
      return this.owner2.loadPage(null, null, null, this);
   }
}
