/*
 * Base StringFormat for YAML. Encoding runs through a YamlEmitter that writes into a
 * StringBuilder, and decoding runs through a DecoderDelegate over a YamlReader. Its serializers
 * module registers YamlDynamicSerializer for contextual Any and then lays the configuration's own
 * module over it, so a contextual serializer supplied by the configuration takes precedence. Every
 * call to either method builds a new emitter or reader.
 */
package yaml.serial

import app.common.Yaml
import app.serialization.DecoderDelegate
import app.serialization.YamlEncoder
import app.serialization.YamlReader
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.overwriteWith
import yaml.emitter.YamlEmitter
import yaml.factory.EmitterFactory

abstract class YamlFormat(val format: YamlConfiguration) : StringFormat {
    companion object {
        /** A default instance for [Yaml] */
        val DEFAULT: YamlDefault = YamlDefault(
            YamlConfiguration(SerializersModule {}, false, false, true, 3, 2, 1, 1, 3)
        )

        init {
            Yaml(builderAction = YamlConfigurer.YAML_CONFIG)
        }
    }

    override val serializersModule: SerializersModule = SerializersModule {
        contextual(Any::class, YamlDynamicSerializer)
    }.overwriteWith(format.serializersModule)

    override fun <T> encodeToString(serializer: SerializationStrategy<T>, value: T): String {
        val result: StringBuilder = StringBuilder()
        // getOrThrow rethrows any failure from setup or serialization, so text is returned only
        // after serialize completes.
        runCatching {
            val emitter: YamlEmitter = YamlEmitter(0)
            emitter.output = result
            emitter.depth = -1
            emitter.factory = EmitterFactory(13)
            val encoder: YamlEncoder = YamlEncoder(format, serializersModule, emitter)
            serializer.serialize(encoder, value)
        }.getOrThrow()
        return result.toString()
    }

    override fun <T> decodeFromString(deserializer: DeserializationStrategy<T>, string: String): T {
        // A new reader and decoder are made for each call, so no decoding state carries over
        // between calls.
        val decoder: DecoderDelegate = DecoderDelegate(format, YamlReader(string), serializersModule)
        val decoded: T = deserializer.deserialize(decoder)
        return decoded
    }
}
