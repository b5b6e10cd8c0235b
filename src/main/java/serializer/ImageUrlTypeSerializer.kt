/*
 * Carries an ImageUrl as one plain string: decoding wraps the decoded string in a new ImageUrl,
 * and encoding writes the value's toString().
 */
package serializer

import image.ImageUrl
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImageUrlTypeSerializer : KSerializer<ImageUrl> {
    /**
     * The STRING primitive kind makes formats write this as a bare string value, not an object
     * with fields.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ImageUrlType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ImageUrl = ImageUrl(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: ImageUrl) {
        encoder.encodeString(value.toString())
    }
}
