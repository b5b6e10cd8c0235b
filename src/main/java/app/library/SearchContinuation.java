/*
 * Preserves SearchPager.loadNextPage's locals, such as page, pager and state, across suspensions
 * and resumes that method with itself as the last argument.
 */
package app.library;

import app.functional.BinaryFunction;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/** Continuation for SearchPager.loadNextPage. */
public final class SearchContinuation extends ContinuationImpl {
   public Object page;
   public SearchPager pager;
   public Object state;
   public BinaryFunction mutex;
   public Object resultState;
   public int label;
   public final SearchPager owner2;

   public SearchContinuation(SearchPager owner, Continuation completion) {
      super(completion);
      this.owner2 = owner;
   }

   public Object invokeSuspend(Object $result) {
      this.resultState = $result;
      // Setting the sign bit marks a resumption; loadNextPage gets null for its four other
      // arguments.
      this.label |= Integer.MIN_VALUE;
      return this.owner2.loadNextPage(null, null, null, null, this);
   }
}
