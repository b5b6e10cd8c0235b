/*
 * Resumption object for RateAppStore.fetchRateApp: invokeSuspend stores the resumed value, sets
 * the sign bit of label to flag a resumption, and re-enters fetchRateApp with null and itself.
 */
package app.continuation;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListTracksContinuation extends ContinuationImpl {
   public RateAppStore savedStore;
   public Object result;
   public int label;
   public final RateAppStore store;

   public ListTracksContinuation(RateAppStore store, Continuation completion) {
      super(completion);
      this.store = store;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.store.fetchRateApp(null, this);
   }
}
