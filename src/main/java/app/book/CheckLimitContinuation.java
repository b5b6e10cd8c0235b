/*
 * Carries one checkLimit call across suspension points. result takes the value it resumes with,
 * and savedInt keeps an int across the pause. invokeSuspend sets label's top bit before
 * re-entering checkLimit with this object as its continuation.
 */
package app.book;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Suspended state of Downloader.checkLimit.
public final class CheckLimitContinuation extends ContinuationImpl {
  public int savedInt;
  public Object result;
  public int label;
  public final Downloader repository;

  public CheckLimitContinuation(Downloader repository, Continuation completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.repository.checkLimit(null, this);
  }
}
