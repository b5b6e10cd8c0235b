/*
 * Decodes each value emitted into this flow collector and forwards the result downstream, always
 * with the same charset, formatter and byte channel. The mode fixed at construction decides which
 * decoder type every emitted value is cast to.
 */
package app.text.decode

import app.decoder.Decoder
import app.decoder.StreamDecoder
import app.format.TextFormatter
import app.stream.StreamDecoderImpl
import java.nio.charset.Charset
import kotlinx.coroutines.flow.FlowCollector
import io.ktor.utils.io.ByteReadChannel

class DecodingCollector(
    val downstream: FlowCollector<Any?>,
    val charset: Charset,
    val formatter: TextFormatter,
    val source: ByteReadChannel,
    val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Mode 0 decodes with a Decoder, any other mode with a StreamDecoderImpl
        when (mode) {
            0 -> {
                val decoder = value as Decoder
                downstream.emit(decoder.decode(charset, formatter, source))
            }
            else -> {
                val streamDecoder = value as StreamDecoder
                // A value of the wrong type for the mode fails with ClassCastException, so nothing
                // reaches downstream for it.
                downstream.emit((streamDecoder as StreamDecoderImpl).decode(charset, formatter, source))
            }
        }
    }
}
