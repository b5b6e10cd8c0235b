/*
 * Holds a paused BookListLoader.fetchDownloads call and a saved UserId. On resumption it keeps the
 * outcome in result, sets the sign bit of state and calls fetchDownloads again with a null
 * argument and itself.
 */
package app.session2;

import app.user.UserId;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public UserId userId;
   public final BookListLoader loader;

   public SettingsContinuation(BookListLoader loader, Continuation completion) {
      super(completion);
      this.loader = loader;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks the call as being resumed
      this.state |= Integer.MIN_VALUE;
      return this.loader.fetchDownloads(null, this);
   }
}
