/*
 * Wraps FunctionLoader.loadFunction as a two-argument function value that also carries reflection
 * data (owner class, name and JVM signature). The shared instance in the companion has arity 2,
 * and each call passes both arguments straight to loadFunction.
 */
package app.reflect2

import deserialization.FunctionLoader
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer
import metadata.FunctionProto

/** Function reference to [FunctionLoader.loadFunction]. */
class LoadFunctionRef(arity: Int) : FunctionReference(arity), (FunctionLoader, FunctionProto) -> Any {
    companion object {
        val instance = LoadFunctionRef(2)
    }

    override fun getOwner(): KDeclarationContainer = FunctionLoader::class
    override fun getName(): String = "loadFunction"
    override fun getSignature(): String = "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    override fun invoke(p1: FunctionLoader, p2: FunctionProto): Any {
        return p1.loadFunction(p2)
    }
}
