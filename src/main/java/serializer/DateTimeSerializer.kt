package serializer

import com.soywiz.klock.DateException
import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime
import com.soywiz.klock.parse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Dates travel as strings. Reading tries klock's known formats (DateFormat.parse rethrows the last
 * failure), then "yyyy-MM-dd HH:mm:ss", then "yyyy-MM-dd'T'HH:mm:ss". Writing always uses one
 * pattern with a literal Z, whichever format the input was read with.
 */
object DateTimeSerializer : KSerializer<DateTime> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("DateTime", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): DateTime {
        val s = decoder.decodeString()
        return try {
            DateFormat.parse(s).utc
        } catch (e: DateException) {
            try {
                DateFormat("yyyy-MM-dd HH:mm:ss").parse(s).utc
            } catch (retryError: DateException) {
                DateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(s).utc
            }
        }
    }

    override fun serialize(encoder: Encoder, value: DateTime) {
        encoder.encodeString(value.format("YYYY-MM-dd'T'HH:mm:ss'Z'"))
    }
}
