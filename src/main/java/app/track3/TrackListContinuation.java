package app.track3;

import http.RequestHeaders;
import app.rest.BookApiService;
import vm.e_2;
import xm.c_2;

/**
 * Saved state for a suspended getTrackList call. result holds the value delivered on resumption.
 */
public final class TrackListContinuation extends c_2 {
   public RequestHeaders headers;
   public Object result;
   public int label;
   public final BookApiService service;

   public TrackListContinuation(BookApiService service, e_2 completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks this call as a resumption of the suspended state machine.
      this.label |= Integer.MIN_VALUE;
      // Re-enters the same service method, passing this object as the continuation.
      return this.service.getTrackList(null, this);
   }
}
