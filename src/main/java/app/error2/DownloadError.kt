package app.error2

/** Why an automatic download failed (download limit, storage, unknown); see AutomaticDownloadFailed. */
interface DownloadError
