/*
 * Holds one option's label, its selected flag, and an untyped extra value that defaults to zero.
 */
package com.dorvevia.ui.components.dialog

data class SelectableOption(val optionName: String, val isSelected: Boolean = false, val extra: Any? = 0)
