package serializer

import com.soywiz.klock.TimeSpan
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serialized as a double. The encoded number is the span's milliseconds divided by 1000 (2500.0
 * is written as 2.5). The decoded double is multiplied by 1000 to restore the span's milliseconds.
 */
object TimeSpanSerializer : KSerializer<TimeSpan> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("TimeSpan", PrimitiveKind.DOUBLE)

    override fun deserialize(decoder: Decoder): TimeSpan = TimeSpan(decoder.decodeDouble() * 1000)

    override fun serialize(encoder: Encoder, value: TimeSpan) {
        encoder.encodeDouble(value.milliseconds / 1000)
    }
}
