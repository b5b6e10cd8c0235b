/*
 * Declares the Remove Download menu entry as one shared object.
 */
package com.dorvevia.ui.utils

object RemoveDownload : MenuItem("Remove Download")
