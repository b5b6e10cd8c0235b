package fn

// Kotlin function types under the names the decompiled files use (arity from the invoke overrides).
typealias a_2 = kotlin.jvm.functions.Function0<Any?>
typealias k_2 = kotlin.jvm.functions.Function1<Any?, Any?>
typealias n_2 = kotlin.jvm.functions.Function2<Any?, Any?, Any?>
typealias o_2 = kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>
typealias s_2 = kotlin.jvm.functions.Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>
typealias l_2 = kotlin.jvm.functions.Function20<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>
