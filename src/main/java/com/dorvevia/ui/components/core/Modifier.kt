/*
 * Applies a modifier transform only when the value is non-null.
 */
package com.dorvevia.ui.components.core

import androidx.compose.ui.Modifier

inline fun <T> Modifier.modifyIfNotNull(value: T?, modify: Modifier.(T) -> Modifier): Modifier {
    return value?.let { modify(it) } ?: this
}
