/*
 * Carries one checkResult call across suspension points. result takes the value it resumes with,
 * and savedFlag keeps a boolean across the pause. invokeSuspend sets label's top bit before
 * re-entering checkResult with this object as its continuation.
 */
package app.book;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Suspended state of Downloader.checkResult.
public final class CheckResultContinuation extends ContinuationImpl {
  public boolean savedFlag;
  public Object result;
  public int label;
  public final Downloader repository;

  public CheckResultContinuation(Downloader repository, Continuation completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.repository.checkResult(null, false, this);
  }
}
