/*
 * Holds one composable lambda that hands its LibraryAutoComplete to LibraryAutoCompleteItem.
 */
package com.dorvevia.ui.components.widgets.autocomplete

import androidx.compose.runtime.Composer

internal object `ComposableSingletons$AutoCompleteLibraryLookupKt` {
    // Composable lambda rendering one library suggestion.
    internal var lambda_1: (LibraryAutoComplete, Composer, Int) -> Any? = v0.f_2(193060238, { library: LibraryAutoComplete, composer: Composer, changed: Int ->
        var tmp = changed
        if ((tmp and 0x00000006) == 0) {
            // If changed has neither bit 1 nor bit 2 set, this adds 4 or 2 from
            // composer.g(library). Changed 0 with g false gives 2, which fails the 18 test, so the
            // item draws.
            tmp = tmp or if ((composer as Composer).g(library)) 4 else 2
        }
        if ((tmp and 0x00000013) != 18 || !(composer as Composer).B()) {
            LibraryAutoCompleteItem(library, composer, tmp and 0xe)
        } else {
            composer.P()
        }
    }, false)
}
