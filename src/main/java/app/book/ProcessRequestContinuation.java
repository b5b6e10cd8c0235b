/*
 * Carries one processRequest call across suspension points. result takes the value it resumes
 * with, while savedDownloader and savedValue keep data across the pause. invokeSuspend sets
 * label's top bit before re-entering processRequest with this object.
 */
package app.book;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Suspended state of Downloader.processRequest.
public final class ProcessRequestContinuation extends ContinuationImpl {
  public Downloader savedDownloader;
  public Object savedValue;
  public Object result;
  public int label;
  public final Downloader repository;

  public ProcessRequestContinuation(Downloader repository, Continuation completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.repository.processRequest(null, this);
  }
}
