package app.error

import app.error5.CancellationCause

/**
 * A track download that failed in the download worker: [message] names the file and the failure,
 * [cause] is the failure itself. It is judged by what it wraps (see isExpectedException).
 */
class DownloadException(message: String, cause: Throwable?) : RuntimeException(message, cause), CancellationCause
