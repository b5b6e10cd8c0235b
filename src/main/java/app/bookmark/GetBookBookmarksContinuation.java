/*
 * Keeps the saved state of a suspended BookApiService.getBookBookmarks call, including the stored
 * request headers, and re-enters that method when resumed.
 */
package app.bookmark;

import app.http.RequestHeaders;
import app.rest.BookApiService;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for BookApiService.getBookBookmarks.
public final class GetBookBookmarksContinuation extends ContinuationImpl {
   public Object result;
   public RequestHeaders requestHeaders;
   public int label;
   public final BookApiService owner;

   public GetBookBookmarksContinuation(BookApiService owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit flags a resume, so the null book argument is not treated as a fresh call's
      // input.
      this.label |= Integer.MIN_VALUE;
      return this.owner.getBookBookmarks((String)null, this);
   }
}
