/*
 * Stores a paused CategoryPageLoader.process call, with fields for a loader, a callback, a value
 * and an ApiClient. On resumption it records the outcome, sets the sign bit of state and calls
 * process again with six nulls.
 */
package app.library;

import app.http.ApiClient;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReloadContinuation extends ContinuationImpl {
   /**
    * This is separate from the final loader field, and this class never writes it.
    */
   public CategoryPageLoader currentLoader;
   public Function2 callback;
   public Object savedValue;
   public ApiClient client;
   public Object result;
   public int state;
   public final CategoryPageLoader loader;

   public ReloadContinuation(CategoryPageLoader loader, Continuation completion) {
      super(completion);
      this.loader = loader;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks the call as being resumed
      this.state |= Integer.MIN_VALUE;
      return this.loader.process(null, null, null, null, null, null, this);
   }
}
