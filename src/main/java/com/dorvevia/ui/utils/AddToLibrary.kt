/*
 * Declares the Borrow menu entry as a single shared MenuItem object.
 */
package com.dorvevia.ui.utils

object AddToLibrary : MenuItem("Borrow")
