package app.download

/**
 * The MD5 of a downloadable file's content as a hex string ([value]); a finished download is
 * checked against it before it is moved into place.
 */
data class FileHash(@JvmField val value: String)
