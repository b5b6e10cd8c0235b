/*
 * Builds a bottom sheet scaffold on top of Material's swipeable support. BSABottomSheetScaffold
 * turns the available height into two swipe anchors, collapsed and expanded. It attaches swipe,
 * nested-scroll and accessibility handling to the sheet surface, then passes every slot to a
 * private Layout. That Layout places the content, the sheet at the current swipe offset, the FAB
 * on the sheet's top edge, the bottom bar and the snackbar. BSABottomSheetScaffoldState carries
 * the shared persistent-bar flag, sheet state and snackbar state, and the remember functions
 * create and keep it. A nested-scroll extension lets the sheet take drags and flings ahead of or
 * after scrolling children.
 */
package com.dorvevia.ui.components.core

import android.util.Log
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FabPosition
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.SwipeableState
import androidx.compose.material.contentColorFor
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.expand
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import com.dorvevia.ui.components.widgets.eq
import kotlinx.coroutines.launch
import java.util.NoSuchElementException
import kotlin.math.roundToInt

/**
 * Scaffold whose sheet shows a persistent bar at its top while collapsed; when that bar is hidden,
 * both the peek and the bar height drop to zero, so the collapsed sheet sits fully below the
 * layout.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BSABottomSheetScaffold(
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    scaffoldState: BSABottomSheetScaffoldState = rememberBSABottomSheetScaffoldState(),
    topBar: @Composable (() -> Unit)? = null,
    bottomBar: @Composable () -> Unit = {},
    persistentBar: @Composable () -> Unit = {},
    snackBarHost: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) },
    floatingActionButton: @Composable (() -> Unit)? = null,
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    sheetGesturesEnabled: Boolean = true,
    sheetShape: Shape = MaterialTheme.shapes.large,
    sheetElevation: Dp = BottomSheetScaffoldDefaults.SheetElevation,
    sheetBackgroundColor: Color = MaterialTheme.colors.surface,
    sheetContentColor: Color = contentColorFor(sheetBackgroundColor),
    sheetPeekHeight: Dp = BottomSheetScaffoldDefaults.SheetPeekHeight,
    backgroundColor: Color = MaterialTheme.colors.background,
    contentColor: Color = contentColorFor(backgroundColor),
    content: @Composable (PaddingValues) -> Unit
) {

    // Coroutine scope for the expand and collapse animations started from accessibility actions
    // and from taps on the persistent bar.
    val scope = rememberCoroutineScope()

    BoxWithConstraints(modifier) {
        // Pixel height available to the scaffold; the collapsed anchor is measured from it.
        val fullHeight = constraints.maxHeight.toFloat()

        // Height in pixels of the persistent bar plus two pixels, or zero when the bar is hidden;
        // this value also sets the expanded anchor.
        val persistentBarHeight = with(LocalDensity.current) {
            if (scaffoldState.persistentBarVisible) {
                BottomSheetScaffoldDefaults.PersistentBarHeight.toPx() + 2
            } else {
                0f
            }
        }

        // Peek height is only kept while the persistent bar is visible, so a hidden bar puts the
        // collapsed anchor at fullHeight, out of view.
        val peekHeightPx = with(LocalDensity.current) {
            if (scaffoldState.persistentBarVisible) {
                sheetPeekHeight.toPx()
            } else {
                0f
            }
        }

        // Used only by the semantics check below to decide whether expand and collapse actions are
        // offered.
        val bottomSheetHeight = if (scaffoldState.persistentBarVisible) {
            fullHeight + persistentBarHeight
        } else {
            fullHeight
        }

        // The expanded anchor is negative, so an expanded sheet's top lies above the layout top by
        // the bar height. For example, with fullHeight 2000, a bar of 114 px and a peek of 112 px,
        // the anchors are 1888 (collapsed) and -114 (expanded).
        val expandedOffset = -persistentBarHeight

        // The bottom sheet state anchors
        val swappable = Modifier
            .nestedScroll(scaffoldState.bottomSheetState.nestedScrollConnection)
            .swipeable(
                state = scaffoldState.bottomSheetState,
                anchors = mapOf(
                    (fullHeight - peekHeightPx) to BSABottomSheetValue.Collapsed,
                    expandedOffset to BSABottomSheetValue.Expanded
                ),
                orientation = Orientation.Vertical,
                enabled = sheetGesturesEnabled,
                resistance = null
            )
            .semantics {
                // Adds one accessibility action that matches the current state: expand while
                // collapsed, otherwise collapse. Each action returns true straight away while the
                // animation runs in the scope.
                if (peekHeightPx != bottomSheetHeight) {
                    if (scaffoldState.bottomSheetState.isCollapsed) {
                        expand {
                            scope.launch { scaffoldState.bottomSheetState.expand() }
                            true
                        }
                    } else {
                        collapse {
                            scope.launch { scaffoldState.bottomSheetState.collapse() }
                            true
                        }
                    }
                }
            }

        // The sheet Surface is as tall as the screen plus the persistent bar, so it still reaches
        // the bottom when it is parked at the negative expanded offset.
        BSABottomSheetScaffoldStack(
            topBar = {
                Surface(
                    color = backgroundColor,
                    contentColor = contentColor
                ) {
                    Column(Modifier.fillMaxSize()) {
                        topBar?.invoke()
                        // Adding padding for content to avoid being clipped by the persistent bar.
                        if (scaffoldState.persistentBarVisible) {
                            // Bottom padding covers the bottom navigation bar plus the persistent
                            // bar, so the bottom of the content is not hidden under the collapsed
                            // sheet.
                            content(
                                PaddingValues(
                                    bottom = BottomSheetScaffoldDefaults.BottomNavBarHeight.dp +
                                        BottomSheetScaffoldDefaults.PersistentBarHeight
                                )
                            )
                        } else {
                            content(PaddingValues(bottom = BottomSheetScaffoldDefaults.BottomNavBarHeight.dp))
                        }
                    }
                }
            },
            sheetContent = {
                Surface(
                    modifier = swappable
                        .fillMaxWidth()
                        .height(
                            LocalConfiguration.current.screenHeightDp.dp +
                                if (scaffoldState.persistentBarVisible) BottomSheetScaffoldDefaults.PersistentBarHeight else 0.dp
                        ),
                    shape = sheetShape,
                    color = sheetBackgroundColor,
                    contentColor = sheetContentColor,
                    // No elevation while the persistent bar is hidden
                    elevation =
                    if (scaffoldState.persistentBarVisible) sheetElevation else 0.dp
                ) {
                    // The persistent bar sits above the sheet content, so it is the part that
                    // shows at the peek height.
                    Column {
                        if (scaffoldState.persistentBarVisible) {
                            Row(
                                Modifier.clickable {
                                    // Tapping anywhere in the persistent bar row animates the
                                    // sheet to expanded.
                                    scope.launch { scaffoldState.bottomSheetState.expand() }
                                }
                            ) {
                                persistentBar()
                            }
                        }
                        sheetContent()
                    }
                }
            },
            floatingActionButton = {
                Box {
                    floatingActionButton?.invoke()
                }
            },
            snackbarHost = {
                Box {
                    snackBarHost(scaffoldState.snackbarHostState)
                }
            },
            bottomBar = {
                // Slides the bottom bar down out of view while the sheet moves towards expanded.
                val bottomBarOffset = try {
                    // The offset is in dp and depends on swipe progress. When settled (fraction
                    // 1), Collapsed gives 0 (bar shown) and Expanded gives the full bar height
                    // (bar pushed out). While moving, three times the fraction is used, so the bar
                    // clears early. With a bar of 56, a fraction of 0.5 from Collapsed gives 84.
                    when (scaffoldState.bottomSheetState.progress.from) {
                        BSABottomSheetValue.Collapsed ->
                            if (scaffoldState.bottomSheetState.progress.fraction.eq(1.0f)) {
                                0.0f
                            } else {
                                3 * (scaffoldState.bottomSheetState.progress.fraction *
                                    BottomSheetScaffoldDefaults.BottomNavBarHeight)
                            }
                        BSABottomSheetValue.Expanded ->
                            if (scaffoldState.bottomSheetState.progress.fraction.eq(1.0f)) {
                                BottomSheetScaffoldDefaults.BottomNavBarHeight.toFloat()
                            } else {
                                3 * ((1 - scaffoldState.bottomSheetState.progress.fraction) *
                                    BottomSheetScaffoldDefaults.BottomNavBarHeight)
                            }
                    }
                } catch (e: NoSuchElementException) {
                    // If reading the progress throws NoSuchElementException, the bar is offset by
                    // its full height, the same value as the settled Expanded case.
                    Log.d("test", "No Such Element error")
                    BottomSheetScaffoldDefaults.BottomNavBarHeight.toFloat()
                }
                Row(Modifier.fillMaxWidth().offset(y = bottomBarOffset.dp)) {
                    bottomBar()
                }
            },
            offset = scaffoldState.bottomSheetState.offset,
            expandedOffsetY = expandedOffset.roundToInt(),
            persistentBarVisible = scaffoldState.persistentBarVisible,
            floatingActionButtonPosition = floatingActionButtonPosition
        )
    }
}

/**
 * Lays out the five slots in a fixed order and chooses the sheet and FAB vertical position. While
 * an anchor change is pending, that position is pinned to expandedOffsetY instead of following the
 * swipe offset.
 */
@Composable
private fun BSABottomSheetScaffoldStack(
    topBar : @Composable () -> Unit,
    sheetContent : @Composable () -> Unit,
    floatingActionButton : @Composable () -> Unit,
    snackbarHost : @Composable () -> Unit,
    bottomBar : @Composable () -> Unit,
    offset : State<Float>,
    expandedOffsetY : Int,
    persistentBarVisible : Boolean,
    floatingActionButtonPosition : FabPosition
) {
    // Checking that anchor change has taken place. Otherwise, fab is not moved.
    var anchorChangeHandled by remember { mutableStateOf(false) }
    // Holds the persistent-bar visibility that the next anchor change is checked against; it
    // starts equal to the current visibility.
    var anchorChangedHandler by remember { mutableStateOf(persistentBarVisible) }
    // A pin still active when visibility flips again is cleared, and the handler is set to the
    // opposite of the new visibility, ready for the next transition.
    if (anchorChangeHandled && anchorChangedHandler == persistentBarVisible) {
        anchorChangeHandled = false
        anchorChangedHandler = !persistentBarVisible
    }

    // Rounded swipe offset; the pending checks below compare it with the new expanded anchor.
    val fabOffsetY = offset.value.roundToInt()
    // After the bar is hidden, the expanded anchor becomes 0. A sheet still at the old -114 stays
    // pinned at 0 until the offset reaches 0 or more; then the pin clears and the handler resets
    // to false.
    if (anchorChangedHandler) {
        if (persistentBarVisible) {
            anchorChangeHandled = false
        } else if (fabOffsetY < expandedOffsetY) {
            anchorChangeHandled = true
        } else {
            anchorChangeHandled = false
            anchorChangedHandler = false
        }
    } else if (persistentBarVisible) {
        // After the bar is shown, the expanded anchor becomes -114. An offset in -113..114, such
        // as the old anchor 0, is pinned at -114; any other offset clears the pin and sets the
        // handler to true.
        if (fabOffsetY in (expandedOffsetY + 1)..-expandedOffsetY) {
            anchorChangeHandled = true
        } else {
            anchorChangeHandled = false
            anchorChangedHandler = true
        }
    } else {
        anchorChangeHandled = false
    }

    // While the anchor change is pending, keep the sheet at the expanded anchor.
    val sheetOffsetY = if (anchorChangeHandled) expandedOffsetY else fabOffsetY

    // The order of the content children sets the measurable indices read below: top bar 0, sheet
    // 1, FAB 2, bottom bar 3, snackbar 4.
    Layout(
        content = {
            topBar()
            sheetContent()
            floatingActionButton()
            bottomBar()
            snackbarHost()
        },
        measurePolicy = remember(sheetOffsetY, floatingActionButtonPosition) {
            // The policy is rebuilt when the pinned-or-live sheet position or the FAB position
            // changes, so each placement follows the offset chosen above.
            MeasurePolicy { measurables, constraints ->
                val topBarPlaceable = measurables[0].measure(constraints)

                // The sheet may reach below the screen by the height of the bottom navigation bar.
                val bottomNavBarHeightPx = BottomSheetScaffoldDefaults.BottomNavBarHeight.dp.roundToPx()
                // The sheet may be taller than the layout by the bottom navigation bar height in
                // pixels.
                val sheetConstraints = constraints.copy(maxHeight = constraints.maxHeight + bottomNavBarHeightPx)

                // The top bar is dropped first, so index 0 here is the sheet; the FAB, bottom bar
                // and snackbar get loose minimums so they can wrap their content.
                val placeables = measurables.drop(1).mapIndexed { index, measurable ->
                    if (index == 0) {
                        measurable.measure(sheetConstraints)
                    } else {
                        measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))
                    }
                }
                // These indices shift down by one from the content order because the top bar was
                // dropped.
                val sheetPlaceable = placeables[0]
                val fabPlaceable = placeables[1]
                val bottomBarPlaceable = placeables[2]
                val snackbarPlaceable = placeables[3]

                // The layout always fills the incoming maximum size; the sheet and bottom bar may
                // reach past it.
                layout(constraints.maxWidth, constraints.maxHeight) {
                    // Placing top bar first, to ensure it's drawn behind the bottom sheet
                    topBarPlaceable.place(0, 0)
                    // Placing the bottom sheet before the FAB, as FAB needs to be floating
                    // above the bottom sheet
                    sheetPlaceable.place(0, if (anchorChangeHandled) expandedOffsetY else offset.value.roundToInt())
                    // Placement order sets drawing order, so the FAB, bottom bar and snackbar are
                    // drawn over the sheet.
                    fabPlaceable.place(
                        if (floatingActionButtonPosition == FabPosition.Center) {
                            (constraints.maxWidth - fabPlaceable.width) / 2
                        } else {
                            // End position leaves FabEndSpacing from the right edge. The y value
                            // centres the FAB on the sheet's top edge: with the sheet at 1888 and
                            // a FAB 112 px tall, it is placed at 1832.
                            constraints.maxWidth - fabPlaceable.width - FabEndSpacing.roundToPx()
                        },
                        sheetOffsetY - fabPlaceable.height / 2
                    )
                    // Anchored to the layout bottom; the slot's own offset modifier slides it
                    // further down.
                    bottomBarPlaceable.place(0, constraints.maxHeight - bottomBarPlaceable.height)
                    // Centred horizontally and resting on the layout bottom.
                    snackbarPlaceable.place(
                        (constraints.maxWidth - snackbarPlaceable.width) / 2,
                        constraints.maxHeight - snackbarPlaceable.height
                    )
                }
            }
        }
    )
}

/**
 * Create and [remember] a [BSABottomSheetScaffoldState].
 *
 * @param persistentBarVisible Whether the persistent bar is visible or not. Default true.
 * @param bottomSheetState The state of the bottom sheet.
 * @param snackbarHostState The [SnackbarHostState].
 */
@Composable
@ExperimentalMaterialApi
fun rememberBSABottomSheetScaffoldState(
    persistentBarVisible : Boolean = remember { true },
    bottomSheetState: BSABottomSheetState = rememberBSABottomSheetState(BSABottomSheetValue.Collapsed),
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) : BSABottomSheetScaffoldState = remember(bottomSheetState, snackbarHostState, persistentBarVisible) {
    // A new state object is created whenever any of the three inputs changes.
    BSABottomSheetScaffoldState(persistentBarVisible, bottomSheetState, snackbarHostState)
}

/**
 * The sheet state survives recreation through its Saver. initialValue only matters the first time;
 * a change of animationSpec creates a new state.
 */
@Composable
@ExperimentalMaterialApi
fun rememberBSABottomSheetState(
    initialValue: BSABottomSheetValue,
    animationSpec: AnimationSpec<Float> = SwipeableDefaults.AnimationSpec,
    confirmValueChange: (BSABottomSheetValue) -> Boolean = { true }
) : BSABottomSheetState =
    rememberSaveable(
        animationSpec,
        saver = BSABottomSheetState.Saver(animationSpec, confirmValueChange)
    ) {
        BSABottomSheetState(initialValue, animationSpec, confirmValueChange)
    }

/**
 * Nested-scroll connection that gives a swipeable state upward drags before its scrolling
 * children, and leftover drags and flings after them. Only the vertical axis is used.
 */
@ExperimentalMaterialApi
val <T> SwipeableState<T>.PreUpPostDownNestedScrollConnection: NestedScrollConnection
    get() = object : NestedScrollConnection {

        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            val delta = available.toFloat()
            // Only upward drags (negative y) are taken before the child scrolls; the amount
            // consumed by performDrag is reported back as a vertical offset.
            return if (delta < 0 && source == NestedScrollSource.Drag) {
                performDrag(delta).toOffset()
            } else {
                Offset.Zero
            }
        }

        override fun onPostScroll(
            consumed: Offset,
            available: Offset,
            source: NestedScrollSource
        ): Offset {
            // Drag the child did not use, in either direction, moves the swipeable; fling-driven
            // scrolls are left alone here.
            return if (source == NestedScrollSource.Drag) {
                performDrag(available.toFloat()).toOffset()
            } else {
                Offset.Zero
            }
        }

        // The child gets the whole fling first.
        override suspend fun onPreFling(available: Velocity): Velocity {
            return Velocity.Zero
        }

        // Leftover vertical fling velocity settles the swipeable, and all of it is reported as
        // consumed.
        override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
            performFling(Offset(available.x, available.y).toFloat())
            return available
        }

        private fun Float.toOffset(): Offset = Offset(0f, this)

        private fun Offset.toFloat(): Float = this.y
    }

/**
 * Gap between the FAB and the right edge when the FAB is not centred.
 */
private val FabEndSpacing = 16.dp
