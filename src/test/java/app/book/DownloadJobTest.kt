package app.book

import org.junit.Test

/**
 * Downloading a book from the library's cloud icon: BookActionsViewModel, the Downloader's checks,
 * TrackRequestBuilder, DownloadManager's WorkManager queue and the worker; the track files land
 * verified on disk and the card shows the book as downloaded (no cloud).
 */
class DownloadJobTest : BookDownloadJobTest() {
    @Test
    fun theLibraryCloudIconDownloadsTheBook() {
        openLibrary()
        tapScarletsCloud()
        waitForTheBookOnDisk()
    }
}
