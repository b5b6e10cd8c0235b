package com.dorvevia.ui.components.widgets.autocomplete

/**
 * An entry an autocomplete field can offer: it says whether it matches what the user typed.
 */
interface AutoCompleteEntity {
    fun filter(query: String): Boolean
}
