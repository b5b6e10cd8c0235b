/*
 * Stores a paused SearchPager.process call, with fields for a pager, a callback, a value and an
 * ApiClient. On resumption it keeps the outcome in result, sets bit 31 of state and calls process
 * again with six nulls.
 */
package app.library;

import app.http.ApiClient;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
   /**
    * This is separate from the final pager field and is never written by this class.
    */
   public SearchPager currentPager;
   public Function2 callback;
   public Object savedValue;
   public ApiClient client;
   public Object result;
   public int state;
   public final SearchPager pager;

   public LoadContinuation(SearchPager pager, Continuation completion) {
      super(completion);
      this.pager = pager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks the call as being resumed
      this.state |= Integer.MIN_VALUE;
      return this.pager.process(null, null, null, null, null, null, this);
   }
}
