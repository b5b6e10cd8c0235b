/*
 * Carries one updateStatus call across suspension points. result takes the value it resumes with,
 * and savedDownloader keeps the Downloader across the pause. invokeSuspend sets label's top bit
 * before re-entering updateStatus with this object as its continuation.
 */
package app.book;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Suspended state of Downloader.updateStatus.
public final class UpdateStatusContinuation extends ContinuationImpl {
  public Downloader savedDownloader;
  public Object result;
  public int label;
  public final Downloader repository;

  public UpdateStatusContinuation(Downloader repository, Continuation completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.repository.updateStatus(null, this);
  }
}
