/*
 * Resumes a suspended deleteBookmark call on dao: when invoked, it stores the resumed result and
 * re-enters deleteBookmark with itself as the continuation.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BookmarkLoadContinuation extends ContinuationImpl {
   public BookmarkDao bookmarkDao;
   public Object result;
   public int label;
   public final BookmarkDao dao;

   public BookmarkLoadContinuation(BookmarkDao dao, Continuation completion) {
      super(completion);
      this.dao = dao;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label before re-entry and leaves the lower bits unchanged.
      this.label |= Integer.MIN_VALUE;
      return this.dao.deleteBookmark(null, this);
   }
}
