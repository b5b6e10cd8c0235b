/*
 * Holds the suspended state of a coroutine call to PlaybackDao.deleteTrack so that the call can be
 * resumed with its result.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoContinuationS extends ContinuationImpl {

  public PlaybackDao savedDao;
  public Object result;
  public int label;
  public final PlaybackDao owner;

  public RepoContinuationS(PlaybackDao dao, Continuation<? super RepoContinuationS> completion) {
    super((Continuation<Object>) completion);
    owner = dao;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks a resumed call, so the re-entered deleteTrack uses the saved state rather
    // than its null arguments.
    label |= Integer.MIN_VALUE;
    return owner.deleteTrack(null, null, this);
  }
}
