/*
 * Suspending contract for collapsing and expanding a bottom sheet.
 */
package com.dorvevia.ui.viewmodel

interface SheetManager {
    suspend fun collapseSheet()
    suspend fun expandSheet()
}
