/*
 * Keeps LibraryLoader.fetchLibrary's locals, such as forceRefresh, the AppState and the
 * AppDatabase, alive across suspensions and resumes fetchLibrary with itself.
 */
package app.library;

import app.database.AppDatabase;
import app.state2.AppState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/** Continuation for LibraryLoader.fetchLibrary. */
public final class LibraryContinuation extends ContinuationImpl {
   public boolean forceRefresh;
   public AppState request;
   public AppDatabase repository;
   public Object lastResultState;
   public LibraryLoader loader;
   public int label;
   public final LibraryLoader owner2;

   public LibraryContinuation(LibraryLoader loader, Continuation completion) {
      super(completion);
      this.owner2 = loader;
   }

   public Object invokeSuspend(Object $result) {
      // The resumed value lands in lastResultState; fetchLibrary is then called with null and
      // false for its other arguments.
      this.lastResultState = $result;
      this.label |= Integer.MIN_VALUE;
      return this.owner2.fetchLibrary(null, null, false, null, this);
   }
}
