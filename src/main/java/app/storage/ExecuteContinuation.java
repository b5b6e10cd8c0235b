/*
 * Holds the suspended state of a coroutine call to UserDataDao.reassignMessageEvents so that the
 * call can be resumed with its result.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExecuteContinuation extends ContinuationImpl {

  public UserDataDao savedDao;
  public Object result;
  public int label;
  public final UserDataDao owner;

  public ExecuteContinuation(UserDataDao userData, Continuation<? super ExecuteContinuation> completion) {
    super((Continuation<Object>) completion);
    owner = userData;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks this continuation as resumed, so the re-entered reassignMessageEvents
    // relies on the saved state rather than its null arguments.
    label |= Integer.MIN_VALUE;
    return owner.reassignMessageEvents(null, null, this);
  }
}
