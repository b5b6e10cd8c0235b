/*
 * Marks an AutoCompleteEntity that also exposes a value of type T.
 */
package com.dorvevia.ui.components.widgets.autocomplete

interface ValueAutoCompleteEntity<T> : AutoCompleteEntity {
    val value: T
}
