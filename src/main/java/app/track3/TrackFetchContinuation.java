/*
 * Suspended state for TrackService.fetch. It keeps two BookProductId values across suspension,
 * along with the resume label and the latest result. invokeSuspend records the result and
 * re-enters fetch with this object, so fetch continues from the point where it suspended.
 */
package app.track3;

import app.book.BookProductId;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackFetchContinuation extends ContinuationImpl {
   public BookProductId firstState;
   public BookProductId secondState;
   public Object result;
   public int label;
   public final TrackService service;

   public TrackFetchContinuation(TrackService service, Continuation completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks this call as a resumption of the suspended state machine.
      this.label |= Integer.MIN_VALUE;
      return this.service.fetch(null, this);
   }
}
