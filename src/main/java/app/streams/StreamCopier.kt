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
            while (!(source as n_2).p() && (!(output as n_2).q() || !(errorSink as n_2).q())) {
                (source as n_2).y(4096L).use { chunk ->
                    try {
                        // Each destination receives its own copy of the chunk.
                        (output as n_2).V(chunk.c0())
                        (errorSink as n_2).V(chunk.c0())
                    } catch (ex: Throwable) {
                        (source as n_2).h(ex)
                        // A failed write is reported to the source and both destinations, not only
                        // the one that failed.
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
            // Runs on every exit path, so both destinations always reach cancelChannel.
            cancelChannel(output)
            cancelChannel(errorSink)
        }
    }
}
