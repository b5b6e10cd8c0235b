/*
 * Copies source into two write channels in chunks of up to 4096 bytes, and each destination gets
 * its own copy of every chunk. The loop conditions, reads and writes all go through n_2 members. A
 * failure during a write, or one reported by source after the loop, is passed to both
 * destinations. Both destinations are then handed to cancelChannel in the finally block, whether
 * or not the copy failed.
 */
package app.streams

import app.service.cancelChannel
import io.ktor.utils.io.n_2
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel

class StreamCopier(
    private val source: ByteReadChannel,
    private val output: ByteWriteChannel,
    private val errorSink: ByteWriteChannel,
) {
    suspend fun copy() {
        try {
            while (!(source as n_2).p() && (!(output as n_2).q() || !(errorSink as n_2).q())) {
                (source as n_2).y(4096L).use { chunk ->
                    try {
                        // Each destination receives its own copy of the chunk.
                        (output as n_2).V(chunk.c0())
                        (errorSink as n_2).V(chunk.c0())
                    } catch (ex: Throwable) {
                        (source as n_2).h(ex)
                        output.b(ex)
                        errorSink.b(ex)
                    }
                }
            }

            (source as n_2).o()?.let { throw it }
        } catch (ex: Throwable) {
            output.b(ex)
            errorSink.b(ex)
        } finally {
            cancelChannel(output)
            cancelChannel(errorSink)
        }
    }
}
