/*
 * Download state meaning a book is fully downloaded, shared through INSTANCE. Equality is by type
 * alone, the hash is a fixed constant and the text form is "Downloaded".
 */
package app.book;

import runtime.KotlinArrays;

public final class DownloadedState implements DownloadState {
  @Override
  public final boolean isNotDownloaded() {
    return KotlinArrays.areEqual(this, NotDownloadedState.INSTANCE);
  }

  @Override
  public final boolean isDownloadedOrInProgress() {
    return this.isDownloaded() || this.isInProgress();
  }

  public final boolean isDownloaded(){
    return KotlinArrays.areEqual(this, DownloadedState.INSTANCE);
  }

  public final boolean isInProgress(){
    return (Object) this instanceof DownloadingState;
  }

  public static final DownloadedState INSTANCE = new DownloadedState();

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else {
      // Any DownloadedState counts as equal, so an instance built with the public constructor
      // still matches INSTANCE and shares its constant hash.
      DownloadedState other = obj instanceof DownloadedState ? (DownloadedState)obj : null;
      return other != null;
    }
  }

  @Override
  public final int hashCode() {
    return -433253616;
  }

  @Override
  public final String toString() {
    return "Downloaded";
  }
}
