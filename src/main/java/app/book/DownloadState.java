package app.book;

/**
 * Implemented by NotDownloadedState, DownloadedState and DownloadingState.
 */
public interface DownloadState {
  boolean isNotDownloaded();

  boolean isDownloadedOrInProgress();
  
}
