/*
 * Declares the removal entry, which shows the label Return, as one object.
 */
package com.dorvevia.ui.utils

object RemoveFromLibrary : MenuItem("Return")
