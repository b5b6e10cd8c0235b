/*
 * Keeps the saved state of a suspended BookApiService.getBookmarks call, its headers and label,
 * and resumes it by calling the method again with itself.
 */
package app.bookmark;

import app.http.RequestHeaders;
import app.rest.BookApiService;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for BookApiService.getBookmarks.
public final class GetBookmarksContinuation extends ContinuationImpl {
   public Object result;
   public RequestHeaders requestHeaders;
   public int label;
   public final BookApiService owner;

   public GetBookmarksContinuation(BookApiService owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit on label tells getBookmarks that this call is a resumption, not a new start.
      this.label |= Integer.MIN_VALUE;
      return this.owner.getBookmarks(this);
   }
}
