package serializer

import app.playback2.PlayTime
import java.util.concurrent.TimeUnit
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * PlayTime holds milliseconds but is serialized as a float counted in minutes.
 */
object RuntimeSerializer : KSerializer<PlayTime> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Runtime", PrimitiveKind.FLOAT)

    // For example, 1.5 decodes to one and a half minutes. The long conversion truncates toward
    // zero, and float's 24-bit significand limits precision for large values.
    override fun deserialize(decoder: Decoder): PlayTime =
        PlayTime((decoder.decodeFloat() * TimeUnit.MINUTES.toMillis(1)).toLong())

    // Converting millis to float first makes this a float division, so fractional minutes survive.
    override fun serialize(encoder: Encoder, value: PlayTime) {
        encoder.encodeFloat(value.millis.toFloat() / TimeUnit.MINUTES.toMillis(1))
    }
}
