package app.error2

/** A download problem the error view model reports to the screen (one dialog each). */
interface DownloadResult
