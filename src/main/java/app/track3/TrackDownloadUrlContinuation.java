/*
 * Holds the suspended state for BookApiService.getTrackDownloadUrl. It stores a label for the
 * resume point, the latest resumed result, and an HttpResponse kept across suspension in headers.
 * On resumption, invokeSuspend records the result and calls getTrackDownloadUrl again with this
 * object, so the call continues from the saved point.
 */
package app.track3;

import io.ktor.client.statement.HttpResponse;
import app.rest.BookApiService;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackDownloadUrlContinuation extends ContinuationImpl {
   public HttpResponse headers;
   public Object result;
   public int label;
   public final BookApiService service;

   public TrackDownloadUrlContinuation(BookApiService service, Continuation completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks this call as a resumption of the suspended state machine.
      this.label |= Integer.MIN_VALUE;
      return this.service.getTrackDownloadUrl(null, this);
   }
}
