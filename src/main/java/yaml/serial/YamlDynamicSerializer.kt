/*
 * Decodes a YAML node of unknown type into a non-null value. Maps and objects become a Map, lists
 * and tuples become a List, and scalars are parsed by parseScalar. A null node at the top level is
 * rejected with a decoding exception. Nested values are read by YamlNullableDynamicSerializer's
 * collection serializers, so nulls are accepted inside collections. Encoding is handed to
 * app.common.serialize.
 */
package yaml.serial

import app.serialization.Kind
import app.serialization.YamlDecoder
import app.serialization.YamlTypeSerializer
import app.support.decodingException
import app.support.parseScalar
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialKind

@OptIn(InternalSerializationApi::class)
object YamlDynamicSerializer : KSerializer<Any>, YamlTypeSerializer {
    override val descriptor: SerialDescriptor = buildSerialDescriptor("YamlDynamic", SerialKind.CONTEXTUAL)

    override fun deserialize(decoder: Decoder): Any {
        // The structure is read with the nullable serializer's descriptor
        val structureDescriptor: SerialDescriptor = YamlNullableDynamicSerializer.descriptor
        decoder.beginStructure(structureDescriptor).run {
            this as YamlDecoder
            // kind() reports the node at the decoder's position. For maps and lists, flag is set
            // before the nullable serializer's collection serializer reads the node.
            val decoded: Any? = when (kind()) {
                Kind.MAP, Kind.OBJECT -> {
                    flag = true
                    YamlNullableDynamicSerializer.mapSerializer.deserialize(this as Decoder)
                }
                Kind.LIST, Kind.TUPLE -> {
                    flag = true
                    YamlNullableDynamicSerializer.listSerializer.deserialize(this as Decoder)
                }
                Kind.SCALAR -> parseScalar(delegate.reader.scalarValue!!, delegate.reader.scalarStyle)
                // Here a null node is an error instead of a null result, which is the one
                // difference from YamlNullableDynamicSerializer's dispatch.
                Kind.NULL -> throw decodingException(
                    delegate.reader,
                    "Top-level decoder: " + "$path: Unexpected null",
                    null,
                    -1,
                    null
                )
                else -> throw IllegalStateException("bad decoder returned: $this")
            }
            // Closes the structure with the same descriptor that opened it.
            endStructure(structureDescriptor)
            return decoded!!
        }
    }

    override fun serialize(encoder: Encoder, value: Any) {
        return app.common.serialize(this, encoder, value)
    }
}
