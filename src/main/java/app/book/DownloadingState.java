/*
 * Download state for a book whose download is under way, carrying a Progress value. It compares by
 * that progress, hashes by progress.value and answers true to isDownloadedOrInProgress.
 */
package app.book;

import app.progress.Progress;
import runtime.KotlinArrays;

public final class DownloadingState implements DownloadState {
  public final app.progress.Progress progress;

  public DownloadingState(Progress progress) {
    // Progress is stored without a null check, so hashCode needs a non-null progress to read its
    // value.
    this.progress = progress;
  }

  @Override
  public final boolean isNotDownloaded() {
    return KotlinArrays.areEqual(this, NotDownloadedState.INSTANCE);
  }

  @Override
  public final boolean isDownloadedOrInProgress() {
    this.isDownloaded();
    return true;
  }

  public final boolean isDownloaded(){
    return KotlinArrays.areEqual(this, DownloadedState.INSTANCE);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (!(obj instanceof app.book.DownloadingState)) {
      return false;
    } else {
      app.book.DownloadingState other = (app.book.DownloadingState)obj;
      if (!KotlinArrays.areEqual(this.progress, other.progress)) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public final int hashCode() {
    // 31 * 0 is zero, so the hash is just progress.value: a progress with value 42 hashes to 42.
    return 31 * 0 + this.progress.value;
  }

  @Override
  public final String toString() {
    return "DownloadingInProgress(progress=" + this.progress + ")";
  }
}
