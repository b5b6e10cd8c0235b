/*
 * Holds ShelfLoader.execute's suspended locals, among them an ApiClient and a BinaryFunction, and
 * re-enters execute with itself when resumed.
 */
package app.library;

import app.functional.BinaryFunction;
import app.http.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/** Continuation state for ShelfLoader.execute. */
public final class FiltersContinuation extends ContinuationImpl {
   public ApiClient libraryFilters;
   public ShelfLoader loader;
   public Object lastResultState;
   public Object result;
   public int label;
   public BinaryFunction main;
   public final ShelfLoader owner2;

   public FiltersContinuation(ShelfLoader loaderNavp, Continuation completion) {
      super(completion);
      this.owner2 = loaderNavp;
   }

   public Object invokeSuspend(Object $result) {
      this.result = $result;
      // Keeps the step number in the low bits and sets the sign bit, which tells execute it is
      // resuming rather than starting a new call.
      this.label |= Integer.MIN_VALUE;
      return this.owner2.execute(null, null, null, null, null, null, this);
   }
}
