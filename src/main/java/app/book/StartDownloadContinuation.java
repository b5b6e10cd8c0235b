/*
 * Carries one startDownload call across suspension points. result takes the value it resumes with,
 * while savedDownloader and savedBookProductId keep data across the pause. invokeSuspend sets
 * label's top bit before re-entering startDownload with this object.
 */
package app.book;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Suspended state of Downloader.startDownload.
public final class StartDownloadContinuation extends ContinuationImpl {
  public Downloader savedDownloader;
  public BookProductId savedBookProductId;
  public Object result;
  public int label;
  public final Downloader repository;

  public StartDownloadContinuation(Downloader repository, Continuation completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.repository.startDownload(null, false, this);
  }
}
