package app.streams

import app.service.cancelChannel
import io.ktor.utils.io.n_2
import io.ktor.utils.io.s_2
import io.ktor.utils.io.v_2

class StreamCopier(
    private val source: s_2,
    private val output: v_2,
    private val errorSink: v_2,
) {
    suspend fun copy() {
        try {
            while (!source.isClosedForRead && (!output.isClosedForWrite || !errorSink.isClosedForWrite)) {
                source.readRemaining(4096L).use { chunk ->
                    try {
                        // Each destination receives its own copy of the chunk.
                        output.writePacket(chunk.copy())
                        errorSink.writePacket(chunk.copy())
                    } catch (ex: Throwable) {
                        source.cancel(ex)
                        // A failed write is reported to the source and both destinations, not only
                        // the one that failed.
                        output.close(ex)
                        errorSink.close(ex)
                    }
                }
            }

            source.closedCause?.let { throw it }
        } catch (ex: Throwable) {
            output.close(ex)
            errorSink.close(ex)
        } finally {
            // Runs on every exit path, so both destinations always reach cancelChannel.
            cancelChannel(output)
            cancelChannel(errorSink)
        }
    }
}
