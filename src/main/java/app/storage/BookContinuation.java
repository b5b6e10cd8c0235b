/*
 * Holds the suspended state of a coroutine call to UserDataDao.insertMessageEvent so that the call
 * can be resumed later with its result.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BookContinuation extends ContinuationImpl {

  public UserDataDao savedDao;
  public Object result;
  public int label;
  public final UserDataDao owner;

  public BookContinuation(UserDataDao userData, Continuation<? super BookContinuation> completion) {
    super((Continuation<Object>) completion);
    owner = userData;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the sign bit of label lets the re-entered insertMessageEvent tell a resumed call
    // from a fresh one. The placeholder arguments are then ignored in favour of the saved state.
    label |= Integer.MIN_VALUE;
    return owner.insertMessageEvent(null, 0L, null, 0.0, this);
  }
}
