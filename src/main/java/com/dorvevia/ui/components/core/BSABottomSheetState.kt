package com.dorvevia.ui.components.core

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

/**
 * Where the player sheet of BSABottomSheetScaffold rests: collapsed to the persistent bar, or
 * expanded over the screen.
 */
enum class BSABottomSheetValue { Collapsed, Expanded }

/**
 * The swipe state of the player sheet, anchored by BSABottomSheetScaffold at its two
 * [BSABottomSheetValue]s; [expand] and [collapse] animate it there.
 */
@OptIn(ExperimentalMaterialApi::class)
@Stable
class BSABottomSheetState(
    initialValue: BSABottomSheetValue,
    animationSpec: AnimationSpec<Float> = SwipeableDefaults.AnimationSpec,
    confirmValueChange: (BSABottomSheetValue) -> Boolean = { true }
) : SwipeableState<BSABottomSheetValue>(initialValue, animationSpec, confirmValueChange) {

    val isExpanded: Boolean
        get() = currentValue == BSABottomSheetValue.Expanded

    val isCollapsed: Boolean
        get() = currentValue == BSABottomSheetValue.Collapsed

    suspend fun expand() = animateTo(BSABottomSheetValue.Expanded)

    suspend fun collapse() = animateTo(BSABottomSheetValue.Collapsed)

    // Upward drags move the sheet before the content scrolls; leftovers go to the sheet.
    val nestedScrollConnection: NestedScrollConnection = this.PreUpPostDownNestedScrollConnection

    companion object {
        /** Saves the resting value; a restored state starts there with the given spec. */
        fun Saver(
            animationSpec: AnimationSpec<Float>,
            confirmValueChange: (BSABottomSheetValue) -> Boolean
        ): Saver<BSABottomSheetState, *> = Saver(
            save = { it.currentValue },
            restore = { BSABottomSheetState(it, animationSpec, confirmValueChange) }
        )
    }
}

/**
 * The state of BSABottomSheetScaffold: whether the persistent play bar shows (and so whether the
 * sheet can be peeked), the sheet's swipe state and the snackbar host.
 */
@Stable
data class BSABottomSheetScaffoldState(
    val persistentBarVisible: Boolean,
    val bottomSheetState: BSABottomSheetState,
    val snackbarHostState: SnackbarHostState,
)
