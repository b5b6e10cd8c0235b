/*
 * Holds fixed sizes for a bottom sheet layout, exposed read-only through public getters over
 * internal values that code in this module can also read directly.
 */
package com.dorvevia.ui.components.core

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object BottomSheetScaffoldDefaults {
    val bottomNavBarHeight: Int
        get() = BottomNavBarHeight
    val persistentBarHeight: Dp
        get() = PersistentBarHeight
    val sheetElevation: Dp
        get() = SheetElevation
    val sheetPeekHeight: Dp
        get() = SheetPeekHeight
    
    internal val SheetElevation = 8.dp
    internal val SheetPeekHeight = 100.dp 
    
    internal val BottomNavBarHeight = 56
    internal val PersistentBarHeight = 44.dp
}
