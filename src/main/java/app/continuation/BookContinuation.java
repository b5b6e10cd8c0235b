/*
 * Resumption object for a suspended RateAppStore.insertRateApp call: on resume it records the
 * result and calls insertRateApp again with itself.
 */
package app.continuation;

import app.coroutine.ThrottledFlows;

import app.rate.RateAppState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BookContinuation extends ContinuationImpl {
   public RateAppState state;
   public ThrottledFlows throttledFlows;
   public Object result;
   public final RateAppStore store;
   public int label;

   public BookContinuation(RateAppStore store, Continuation completion) {
      super(completion);
      this.store = store;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of label marks this call as a resumption rather than a fresh entry.
      this.label |= Integer.MIN_VALUE;
      return this.store.insertRateApp(null, this);
   }
}
