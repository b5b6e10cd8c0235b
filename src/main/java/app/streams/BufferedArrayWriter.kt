/*
 * On write(), casts the channel to n_2 and passes the stored array and length to its R.
 */
package app.streams

import io.ktor.utils.io.n_2
import io.ktor.utils.io.ByteChannel

class BufferedArrayWriter(
    private val channel: ByteChannel,
    private val bytes: ByteArray,
    private val length: Int,
) {
    suspend fun write() {
        (channel as n_2).R(bytes, length)
    }
}
