/*
 * Shows one sort row per LibrarySort value while isOpen is true, and closes when the dialog is
 * confirmed.
 */
package com.dorvevia.ui.screens.diologs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.dorvevia.ui.components.LibrarySortOption
import com.dorvevia.ui.components.SortListView
import com.dorvevia.ui.components.dialog.CustomViewDialog
import filter.LibrarySort
import app.library.LibraryFilters

@Composable
fun LibrarySortDialog(
    isOpen: MutableState<Boolean>,
    libraryFilter: LibraryFilters,
    onItemClicked: (LibrarySortOption) -> Unit,
) {
    if (isOpen.value) {
        // Keyed on isOpen, remember keeps the same close lambda across recompositions until a
        // different state object is passed in.
        val closeDialog: () -> Unit = remember(isOpen) { { isOpen.value = false } }
        CustomViewDialog("Library Sort", onConfirm = closeDialog) {
            // If librarySort equals the second value, only that row is marked selected, but every
            // row gets the same isAsc flag.
            SortListView(options = LibrarySort.values().map {
                LibrarySortOption(
                    it,
                    it == libraryFilter.librarySort,
                    libraryFilter.isAsc
                )
            }, onItemClicked)
        }
    }
}
