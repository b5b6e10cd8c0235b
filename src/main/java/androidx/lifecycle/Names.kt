// Obfuscated names of androidx.lifecycle 2.8.7 that the decompiled code uses.
package androidx.lifecycle

typealias e1_2 = androidx.lifecycle.ViewModelStoreOwner
typealias x0_2 = androidx.lifecycle.ViewModel
typealias o0_2 = androidx.lifecycle.SavedStateHandle
