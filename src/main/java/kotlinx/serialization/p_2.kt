@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package kotlinx.serialization

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule

/**
 * The serializer-cache lookups of kotlinx.serialization (SerializersCache.kt) that the shrinker
 * merged under this name: what a cache miss builds for a class, plain, nullable or parametrized.
 */
@OptIn(InternalSerializationApi::class)
object p_2 {
    /** Serializer of a parametrized class for the given type arguments, or null. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(clazz: KClass<*>, types: List<*>): KSerializer<out Any>? {
        val typeArguments = types as List<KType>
        val serializers = EmptySerializersModule().serializersForParameters(typeArguments, true)!!
        return (clazz as KClass<Any>).parametrizedSerializerOrNull(serializers) { typeArguments[0].classifier }
    }

    /** Nullable serializer of a class without type arguments, or null. */
    @JvmStatic
    fun d(clazz: KClass<*>): KSerializer<out Any?>? = clazz.serializerOrNull()?.nullable

    /** Serializer of a class without type arguments, or null. */
    @JvmStatic
    fun f(clazz: KClass<*>): KSerializer<out Any>? = clazz.serializerOrNull()
}
