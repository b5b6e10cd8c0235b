package app.book;

/**
 * Implemented by NotDownloadedState, DownloadedState and DownloadingState.
 */
public interface DownloadState {
  boolean isNotDownloaded();

  boolean isDownloadedOrInProgress();

  /** True only for DownloadedState (every implementation holds the same check). */
  boolean isDownloaded();
  
}
