/*
 * Saves the suspended locals of RunLoopContinuation.execute, including an ApiClient and an
 * AppDatabase, and routes each resumption back into that execute.
 */
package app.library;

import app.database.AppDatabase;
import app.functional.BinaryFunction;
import app.http.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/** Continuation state for RunLoopContinuation.execute. */
public final class LibraryFiltersContinuation extends ContinuationImpl {
   public ApiClient libraryFilters;
   public AppDatabase repository;
   public Object lastResultState;
   public Object result;
   public int label;
   public BinaryFunction main;
   public final RunLoopContinuation owner;

   public LibraryFiltersContinuation(RunLoopContinuation runLoopContinuation, Continuation completion) {
      super(completion);
      this.owner = runLoopContinuation;
   }

   public Object invokeSuspend(Object $result) {
      this.result = $result;
      // The sign bit flags the resumption while the low bits still hold the step to continue from,
      // so the step number survives the flag.
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(null, null, null, null, null, null, this);
   }
}
