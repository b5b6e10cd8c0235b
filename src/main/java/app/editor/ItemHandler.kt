/*
 * Acts on the substitution item of an ItemEditorState in the same three modes as EntryHandler,
 * returning a Boolean. Mode 0 has no stored layout result, so it rebuilds one from the item layout
 * cache. The rebuilt result is a layout input and a fresh MultiParagraph over the cache's text,
 * using the recoloured style, constraints derived from prevConstraints, and the cache's
 * layoutSize. Mode 1 stores p.R as the text. When the text changes, it resets more of the cache
 * than EntryHandler does, including the layout direction, paragraph and constraints.
 */
package app.editor

import b2.b0_2
import b2.c0_2
import b2.e0_2
import app.transform2.ma_2
import sm.x_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.unit.Constraints

// Handles three actions, chosen by [mode]: 0 adds a freshly built layout result to a list,
// 1 replaces the substituted text, anything else toggles whether the substitution is shown.
internal class ItemHandler(internal val state: ItemEditorState, internal val mode: Int) : (Any?) -> Any? {
  /**
   * As in EntryHandler, the mode fixes p's type, and an argument of the wrong type fails the cast.
   */
  override fun invoke(p: Any?): Any? {
    return when (mode) {
      0 -> {
        @Suppress("UNCHECKED_CAST")
        val results = p as MutableList<c0_2>
        val cache = state.layoutCache()
        val colorProducer = state.color
        // Style recoloured with the node's colour, falling back to Color.h when none is set.
        val style = e0_2.e(
          0, 16777214,
          if (colorProducer != null) (colorProducer as ma_2).a else Color.h,
          0L, 0L, 0L, state.style, null, null, null, null)
        // Needs a layout direction, a density, and a measured paragraph and intrinsics; if any one
        // is missing, result stays null, nothing is added and false is returned.
        val layoutDirection = cache.layoutDirection
        val result: c0_2?
        if (layoutDirection != null) {
          val density = cache.density
          if (density != null) {
            val text = AnnotatedString(cache.text, null, 6)
            // A result can only be built once the cache has been measured.
            if (cache.paragraph != null && cache.intrinsics != null) {
              // The layout input and the MultiParagraph share this one constraints value derived
              // from cache.prevConstraints.
              val constraints = Constraints.a(cache.prevConstraints, 0, 0, 0, 0, 10)
              val fontResolver = cache.fontResolver
              // Pairs a layout input with a MultiParagraph laid out from new intrinsics of the
              // same text and style, plus the cache's stored layoutSize.
              result = c0_2(
                b0_2(
                  text, style, x_2.R, cache.maxLines, cache.softWrap, cache.overflow,
                  density, layoutDirection, fontResolver, constraints),
                MultiParagraph(
                  MultiParagraphIntrinsics(text, style, x_2.R, density, fontResolver),
                  constraints, cache.maxLines, r5.f_2.c(cache.overflow, 2)),
                cache.layoutSize)
            } else {
              result = null
            }
          } else {
            result = null
          }
        } else {
          result = null
        }
        var added: c0_2? = null
        if (result != null) {
          results.add(result)
          added = result
        }
        added != null
      }
      1 -> {
        // The item keeps p.R rather than the AnnotatedString, so the comparison and the cache use
        // that value.
        val text = (p as AnnotatedString).R
        val itemState = state.itemState()
        if (itemState != null) {
          if (text != itemState.text) {
            itemState.text = text
            val cache = itemState.layoutCache
            if (cache != null) {
              cache.text = text
              cache.style = state.style
              cache.fontResolver = state.fontResolver
              cache.overflow = state.overflow
              cache.softWrap = state.softWrap
              cache.maxLines = state.maxLines
              cache.minLines = state.minLines
              // Drop everything measured for the old text.
              cache.paragraph = null
              cache.intrinsics = null
              // With layoutDirection and paragraph cleared, mode 0 yields no result and returns
              // false until both are set again.
              cache.layoutDirection = null
              cache.cachedHeight = -1
              cache.cachedHeightWidth = -1
              cache.prevConstraints = g1.d_2.c(0, 0)
              cache.layoutSize = mg.e_2.a(0, 0)
              cache.didOverflow = false
            }
          }
        } else {
          val newItem = ItemState(state.originalText, text)
          // Unlike the entry cache, this one takes no placeholders.
          val cache = ItemLayoutCache(
            text, state.style, state.fontResolver, state.overflow, state.softWrap,
            state.maxLines, state.minLines)
          cache.setDensity(state.layoutCache().density)
          newItem.layoutCache = cache
          state.itemStateHolder.value = newItem
        }
        // Runs after either branch, whether or not the text changed.
        u1.g_2.u(state)
        true
      }
      else -> {
        val showing = p as Boolean
        val result: Boolean
        if (state.itemState() == null) {
          result = false
        } else {
          state.itemState()?.isShowingSubstitution = showing
          u1.g_2.u(state)
          u1.g_2.t(state)
          u1.g_2.s(state)
          result = true
        }
        result
      }
    }
  }

}
