/*
 * Download state meaning a book has not been downloaded, shared through INSTANCE. All instances
 * compare equal, hash to one constant and print as "NotDownloaded".
 */
package app.book;

import runtime.KotlinArrays;

public final class NotDownloadedState implements DownloadState {
  @Override
  public final boolean isNotDownloaded() {
    return KotlinArrays.areEqual(this, INSTANCE);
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

  public static final NotDownloadedState INSTANCE = new NotDownloadedState();

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else {
      // Equality checks only the type, so an object made with the public constructor still equals
      // INSTANCE, and its constant hash keeps the equals/hashCode contract.
      app.book.NotDownloadedState other = obj instanceof app.book.NotDownloadedState ? (app.book.NotDownloadedState)obj : null;
      return other != null;
    }
  }

  @Override
  public final int hashCode() {
    return 259815889;
  }

  @Override
  public final String toString() {
    return "NotDownloaded";
  }
}
