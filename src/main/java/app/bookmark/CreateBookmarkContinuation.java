/*
 * Keeps the saved state of a suspended BookApiService.createBookmark call and, on resume,
 * re-enters that method with itself as the continuation.
 */
package app.bookmark;

import app.http.RequestHeaders;
import app.rest.BookApiService;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for BookApiService.createBookmark.
public final class CreateBookmarkContinuation extends ContinuationImpl {
   public Object result;
   public RequestHeaders requestHeaders;
   public int label;
   public final BookApiService owner;

   public CreateBookmarkContinuation(BookApiService owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the label as a resumption, so createBookmark can recognize this
      // object as its own saved state.
      this.label |= Integer.MIN_VALUE;
      return this.owner.createBookmark((String)null, (CreateBookmarkDTO)null, this);
   }
}
