package app.book

/**
 * Whether a book's tracks are to be downloaded (UserBook.downloadConfiguration): Downloader starts
 * the download for [Download] and cancels it for [DoNotDownload].
 */
enum class DownloadPolicy { Download, DoNotDownload }
