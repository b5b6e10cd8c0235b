/*
 * Holds a Uri and an isTtsReady flag and compares and hashes them by both fields.
 */
package app.worker

import android.net.Uri

class ContentUriTrigger(
    val isTtsReady: Boolean,
    val uri: Uri,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes means a subclass instance never equals this class.
        if (javaClass != other?.javaClass) return false
        other as ContentUriTrigger
        if (uri != other.uri) return false
        return isTtsReady == other.isTtsReady
    }

    override fun hashCode(): Int = uri.hashCode() * 31 + isTtsReady.hashCode()
}
