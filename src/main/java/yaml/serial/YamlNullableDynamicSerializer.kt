/*
 * Decodes any YAML node into a value that may be null. Maps and objects become a Map, lists and
 * tuples become a List, scalars are parsed by parseScalar, and a null node yields null.
 * listSerializer and mapSerializer use this object as their element, key and value serializer, so
 * every nested node comes back through deserialize at any depth. Encoding writes null through the
 * String serializer's nullable path and sends other values to app.common.serialize.
 */
package yaml.serial

import app.serialization.Kind
import app.serialization.YamlDecoder
import app.serialization.YamlTypeSerializer
import app.support.parseScalar
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialKind

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object YamlNullableDynamicSerializer : KSerializer<Any?>, YamlTypeSerializer {
    override val descriptor: SerialDescriptor = buildSerialDescriptor("YamlNullableDynamic", SerialKind.CONTEXTUAL)

    override fun deserialize(decoder: Decoder): Any? {
        decoder.beginStructure(descriptor).run {
            this as YamlDecoder
            // For maps and lists, flag is set on the decoder before the collection serializer
            // reads the node.
            val decoded: Any? = when (kind()) {
                Kind.MAP, Kind.OBJECT -> {
                    flag = true
                    mapSerializer.deserialize(this as Decoder)
                }
                Kind.LIST, Kind.TUPLE -> {
                    flag = true
                    listSerializer.deserialize(this as Decoder)
                }
                Kind.SCALAR -> parseScalar(delegate.reader.scalarValue!!, delegate.reader.scalarStyle)
                Kind.NULL -> null
                else -> throw IllegalStateException("bad decoder returned: $this")
            }
            endStructure(descriptor)
            return decoded
        }
    }

    /**
     * Both serializers wrap this object. descriptor is declared above them, so it is already set
     * when they are built from it.
     */
    val listSerializer: KSerializer<List<Any?>> = ListSerializer(this)
    val mapSerializer: KSerializer<Map<Any?, Any?>> = MapSerializer(this, this)

    override fun serialize(encoder: Encoder, value: Any?) {
        // Passing null with the non-nullable String serializer leads
        // encodeNullableSerializableValue to call the encoder's encodeNull.
        if (value == null) {
            encoder.encodeNullableSerializableValue(String.serializer(), value)
        } else {
            return app.common.serialize(this, encoder, value)
        }
    }
}
