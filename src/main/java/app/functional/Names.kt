package app.functional

// Kotlin function types under the names the decompiled files use (Unary = one argument ...).
typealias NullaryFunction = kotlin.jvm.functions.Function0<Any?>
typealias UnaryFunction = kotlin.jvm.functions.Function1<Any?, Any?>
typealias BinaryFunction = kotlin.jvm.functions.Function2<Any?, Any?, Any?>
typealias TernaryFunction = kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>
typealias QuaternaryFunction = kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?>
