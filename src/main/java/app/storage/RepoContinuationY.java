/*
 * Holds the suspended state of a coroutine call to PlaybackDao.clearTrackSyncTime so that the call
 * can be resumed with its result.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoContinuationY extends ContinuationImpl {

  public PlaybackDao savedDao;
  public Object result;
  public int label;
  public final PlaybackDao owner;

  public RepoContinuationY(PlaybackDao dao, Continuation<? super RepoContinuationY> completion) {
    super((Continuation<Object>) completion);
    owner = dao;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks a resumed call, so the re-entered clearTrackSyncTime uses the saved state
    // rather than its null argument.
    label |= Integer.MIN_VALUE;
    return owner.clearTrackSyncTime(null, this);
  }
}
