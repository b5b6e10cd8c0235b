/*
 * Carries one launchTask call across suspension points. result takes the value it resumes with,
 * and savedDownloader keeps the Downloader across the pause. invokeSuspend sets label's top bit
 * before re-entering launchTask with this object as its continuation.
 */
package app.book;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Suspended state of Downloader.launchTask.
public final class LaunchTaskContinuation extends ContinuationImpl {
  public Downloader savedDownloader;
  public Object result;
  public int label;
  public final Downloader repository;

  public LaunchTaskContinuation(Downloader repository, Continuation completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.repository.launchTask(null, this);
  }
}
