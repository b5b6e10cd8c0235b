/*
 * Composable content lambda that draws a clickable download-progress control for a book. It first
 * remembers a DownloadProgressClick built from the handler and the book, and hands it to the
 * modifier for the box. It then emits a layout node whose children are drawn in this order: a
 * filled circle, a full black ring, a ring filled to the download percent, and a stop icon. Both
 * vector icons are built once and cached in ContextHelper fields.
 */
package com.dorvevia.ui.screens

import app.audiobook.LibraryBook
import app.book.DownloadState
import app.book.DownloadingState
import box.BoxPolicies
import com.dorvevia.ui.theme.DownpourTheme
import composition.Materializers
import errors.ApplierErrors
import graphics.Colors
import graphics.SolidColor
import kotlin.jvm.internal.p_2
import material.Icons
import material.ProgressIndicators
import node.UiNodeOps
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer.Companion as ComposerCompanion
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.SkippableUpdater
import app.service.ContextHelper
import ui.support.ComposeSupport
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import vector.CurveTo
import vector.MoveTo
import vector.PathBuilder
import vector.PathNode
import vector.PathNodes
import vector.ReflectiveCurveTo
import vector.RelativeReflectiveCurveTo
import vector.VectorBuilder

internal class DownloadProgressIcon(
    private val onDownloadButtonClick: (LibraryBook) -> Unit,
    private val item: LibraryBook,
    private val downloadState: DownloadState
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when nothing has changed
        if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
            return
        }

        val modifierCompanion = ModifierCompanion
        val padding = androidx.compose.foundation.layout.a_2.o(modifierCompanion, 14f)
        val size = androidx.compose.foundation.layout.d_2.l(padding, 24.0f)
        val composerImpl = composer as ComposerImpl
        // This group brackets the remember step. The matching end(false) must run on every path so
        // that group nesting stays balanced.
        composerImpl.startReplaceableGroup(-731258246)
        // Bitwise or is used instead of || so both checks always run. Each check records its input
        // in the slot table, which keeps slot positions identical on every recomposition.
        val invalid = composerImpl.changed(onDownloadButtonClick) or composerImpl.changedInstance(item)
        val onClick = onDownloadButtonClick
        val book = item
        // Reuse the remembered click handler unless its inputs changed
        var value = composerImpl.rememberedValue()
        // A new handler is made on first composition, when the slot holds Empty, or when the
        // handler or book instance has changed. Otherwise the stored instance is reused.
        if (invalid || value === ComposerCompanion.Empty) {
            value = DownloadProgressClick(onClick, book)
            composerImpl.updateRememberedValue(value)
        }
        val clickAction = value as () -> Unit
        composerImpl.end(false)
        val modifierFor = androidx.compose.foundation.a_2.i(size, false, clickAction, 7)
        val state = downloadState

        // Box layout node holding the stacked icons and progress indicators
        composerImpl.startReplaceableGroup(733328855)
        // Children are aligned top-start and drawn in the order they are emitted, so each later
        // child paints over the earlier ones.
        val measurePolicy = BoxPolicies.rememberMeasurePolicy(Alignment.TopStart, false, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap()
        val nodeFactory = UiNodeOps.CONSTRUCTOR
        val materializer = androidx.compose.ui.layout.a_2.i(modifierFor)
        // The node operations below need the composer's applier to be an Applier. If it is not,
        // invalidApplier is called before any node is touched.
        if (composerImpl.applier !is Applier<*>) {
            ApplierErrors.invalidApplier()
        }
        composerImpl.startReusableNode()
        // On first insertion a layout node is created from the factory. On recomposition the
        // existing node at this position is reused.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        p_2.D(composerImpl, measurePolicy, UiNodeOps.SET_MEASURE_POLICY)
        p_2.D(composerImpl, localMap, UiNodeOps.SET_COMPOSITION_LOCALS)
        val setCompositeKeyHash = UiNodeOps.SET_COMPOSITE_KEY_HASH
        // The key hash is pushed to the node only when inserting or when the remembered value
        // differs, which avoids an update on every pass.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            ComposeSupport.configureNode(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        Materializers.materialize(0, materializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)

        // The cached vector is built only while this field is null, and later compositions reuse
        // it.
        var backIcon = ContextHelper.backIcon
        if (backIcon == null) {
            val build = VectorBuilder(
                "Filled.Circle",
                24.0f,
                24.0f,
                24.0f,
                24.0f,
                0L,
                0,
                false,
                96
            )
            val createSolidColor = SolidColor(Colors.BLACK)
            val nodes = ArrayList<PathNode>(32)
            // The path starts at (12,2), curves to (2,12), then moves relatively to (12,22) and
            // (22,12), and returns to (12,2). This traces a closed circle of radius 10 centred at
            // (12,12) in the 24 by 24 viewport.
            nodes.add(MoveTo(12.0f, 2.0f))
            nodes.add(CurveTo(6.47f, 2.0f, 2.0f, 6.47f, 2.0f, 12.0f))
            nodes.add(RelativeReflectiveCurveTo(4.47f, 10.0f, 10.0f, 10.0f))
            nodes.add(RelativeReflectiveCurveTo(10.0f, -4.47f, 10.0f, -10.0f))
            nodes.add(ReflectiveCurveTo(17.53f, 2.0f, 12.0f, 2.0f))
            nodes.add(PathNodes.CLOSE)
            VectorBuilder.addPath(build, nodes, createSolidColor)
            backIcon = build.build()
            ContextHelper.backIcon = backIcon
        }
        Icons.icon(
            backIcon,
            "Back",
            androidx.compose.foundation.layout.d_2.l(modifierCompanion, 24.0f),
            Colors.WHITE,
            composerImpl,
            0xDB0,
            0
        )
        // This full-progress black ring forms the track behind the percent ring drawn next.
        ProgressIndicators.circular(
            1.0f,
            androidx.compose.foundation.layout.d_2.l(modifierCompanion, 24.0f),
            Colors.BLACK,
            0.0f,
            0L,
            0,
            composerImpl,
            0x186,
            0x38
        )
        // Scales the percent to a fraction for the indicator, so 37 becomes 0.37. The state must
        // be a DownloadingState or the cast throws.
        val pct = (state as DownloadingState).progress.percent / 100.0
        ProgressIndicators.circular(
            pct.toFloat(),
            androidx.compose.foundation.layout.d_2.l(modifierCompanion, 24.0f),
            DownpourTheme.getColors(composerImpl, DownpourTheme.`$stable`).actionButtonBackground_0d7_KjU,
            0.0f,
            0L,
            0,
            composerImpl,
            0,
            0x38
        )
        var stopIcon = ContextHelper.stopIcon
        if (stopIcon == null) {
            val build2 = VectorBuilder(
                "Filled.StopCircle",
                24.0f,
                24.0f,
                24.0f,
                24.0f,
                0L,
                0,
                false,
                96
            )
            val stopFill = SolidColor(Colors.BLACK)
            // The path holds the same radius-10 circle plus a second closed subpath, an 8 by 8
            // square spanning (8,8) to (16,16).
            val pathBuilder2 = PathBuilder(0, 0)
            pathBuilder2.moveTo(12.0f, 2.0f)
            pathBuilder2.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
            pathBuilder2.curveToRelative(0.0f, 5.52f, 4.48f, 10.0f, 10.0f, 10.0f)
            pathBuilder2.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
            pathBuilder2.curveTo(22.0f, 6.48f, 17.52f, 2.0f, 12.0f, 2.0f)
            pathBuilder2.close()
            pathBuilder2.moveTo(16.0f, 16.0f)
            pathBuilder2.horizontalLineTo(8.0f)
            pathBuilder2.verticalLineTo(8.0f)
            pathBuilder2.horizontalLineToRelative(8.0f)
            pathBuilder2.verticalLineTo(16.0f)
            pathBuilder2.close()
            VectorBuilder.addPath(build2, pathBuilder2.nodes, stopFill)
            stopIcon = build2.build()
            ContextHelper.stopIcon = stopIcon
        }
        // The stop icon is emitted last and tinted with the theme's dark background color, so it
        // paints over both rings.
        Icons.icon(
            stopIcon,
            "Stop Download",
            androidx.compose.foundation.layout.d_2.l(modifierCompanion, 24.0f),
            DownpourTheme.getColors(composerImpl, DownpourTheme.`$stable`).uiBackgroundDark_0d7_KjU,
            composerImpl,
            432,
            0
        )
        ComposeSupport.setFourFlags(composerImpl, false, true, false, false)
    }
}
