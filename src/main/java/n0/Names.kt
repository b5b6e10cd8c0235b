// Obfuscated names of the Compose runtime (androidx.compose.runtime 1.7.6) that the decompiled
// code uses. ComposerImpl is internal to the runtime, so r_2 (the implementation the casts name)
// is the Composer interface whose methods the calls go through.
package n0

typealias f1_2 = androidx.compose.runtime.MutableState<Any?>
typealias d1_2 = androidx.compose.runtime.MutableState<Float>
typealias l3_2 = androidx.compose.runtime.State<Any?>
typealias o0_2 = androidx.compose.runtime.DisposableEffectScope
typealias n0_2 = androidx.compose.runtime.DisposableEffectResult
typealias l2_2 = androidx.compose.runtime.SkippableUpdater<Any?>
