/*
 * Holds the suspended state of a coroutine call to PlaybackDao.insertOrReplaceTrack so that the
 * call can be resumed with its result.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoContinuationX extends ContinuationImpl {

  public PlaybackDao savedDao;
  public Object result;
  public int label;
  public final PlaybackDao owner;

  public RepoContinuationX(PlaybackDao dao, Continuation<? super RepoContinuationX> completion) {
    super((Continuation<Object>) completion);
    owner = dao;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks a resumed call, so the re-entered insertOrReplaceTrack ignores its
    // placeholder arguments and uses the saved state.
    label |= Integer.MIN_VALUE;
    return owner.insertOrReplaceTrack(null, null, null, 0L, null, 0, null, 0L, this);
  }
}
