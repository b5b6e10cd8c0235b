/*
 * Streams one channel into another through a pooled buffer, reporting progress after each write.
 * It then closes the destination with the source's close cause, so a failure reaches the reader.
 */
package app.streams2

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.pool.ByteArrayPool

/**
 * Copies [source] into this channel, reporting the bytes copied so far
 * together with [limit] (or -1 when unknown) through [onProgress].
 */
suspend fun ByteWriteChannel.copyChannel(
    limit: Long?,
    source: ByteReadChannel,
    onProgress: suspend (Long, Long) -> Unit
) {
    // The borrowed buffer goes back to the pool in finally, even if a write or onProgress throws.
    val buffer = ByteArrayPool.borrow()
    try {
        var copied = 0L
        val target = limit ?: -1
        if (!source.isClosedForRead) {
            var rc = source.readAvailable(buffer, 0, buffer.size)
            while(true) {
                writeFully(buffer, 0, rc)
                copied += rc
                onProgress(copied, target)
                if (source.isClosedForRead) {
                    break
                }
                rc = source.readAvailable(buffer, 0, buffer.size)
            }
        }

        val closeCause = source.closedCause

        // Passing the source's cause closes this channel with the same error, or normally when the
        // cause is null.
        close(closeCause)

        if (closeCause == null && copied == 0L) {
            onProgress(copied, target)
        }
    } finally {
        ByteArrayPool.recycle(buffer)
    }
}
