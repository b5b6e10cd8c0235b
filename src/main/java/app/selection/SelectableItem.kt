package app.selection

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A list item (a track, a bookmark) with its multi-select state. The rows collect [selected];
 * the view models read `selected.getValue()` and flip it with [setSelected], which also tells
 * [onSelectionChanged].
 */
open class SelectableItem<T>(
    @JvmField val item: T,
    selected: Boolean,
    private val onSelectionChanged: (Boolean) -> Unit,
) {
    private val selectedState = MutableStateFlow(selected)

    @JvmField
    val selected: StateFlow<Boolean> = selectedState.asStateFlow()

    fun setSelected(value: Boolean) {
        selectedState.value = value
        onSelectionChanged(value)
    }
}
