/*
 * Acts on the substitution entry held by an EditorState; the mode fixes p's type and every branch
 * returns a Boolean. Mode 0 copies the stored layout result with a recoloured style. Mode 1
 * updates the existing entry and its layout cache in place, or else creates both from the state's
 * text settings and stores the entry in entryStateHolder. Other modes set the showing flag only
 * when an entry exists. Modes other than 0 end by calling u1.g_2 helpers on the state.
 */
package app.editor

import b2.b0_2
import b2.c0_2
import b2.e0_2
import app.transform2.ma_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

// Handles three actions, chosen by [mode]: 0 adds the current layout result to a list,
// 1 replaces the substituted text, anything else toggles whether the substitution is shown.
internal class EntryHandler(internal val state: EditorState, internal val mode: Int) : (Any?) -> Any? {
  /**
   * An argument of the wrong type for the mode fails its cast with ClassCastException.
   */
  override fun invoke(p: Any?): Any? {
    return when (mode) {
      0 -> {
        @Suppress("UNCHECKED_CAST")
        val results = p as MutableList<c0_2>
        var added: c0_2? = null
        val layoutResult = state.layoutCache().layoutResult
        // With no layout result yet, nothing is added and false is returned.
        if (layoutResult != null) {
          val input = layoutResult.a
          val colorProducer = state.color
          val style = e0_2.e(
            0, 16777214,
            if (colorProducer != null) (colorProducer as ma_2).a else Color.h,
            0L, 0L, 0L, state.style, null, null, null, null)
          // Same layout input, but with the style coloured like the node.
          val paragraph = b0_2(
            input.a, style, input.c, input.d, input.e, input.f, input.g, input.h, input.i, input.j)
          // layoutResult.b and layoutResult.c are reused unchanged, and only the input carries the
          // new style.
          added = c0_2(paragraph, layoutResult.b, layoutResult.c)
          results.add(added)
        }
        added != null
      }
      1 -> {
        val text = p as AnnotatedString
        val entryState = state.entryState()
        if (entryState != null) {
          // Equal text changes nothing here, though u1.g_2.u still runs below.
          if (text != entryState.text) {
            entryState.text = text
            val cache = entryState.layoutCache
            if (cache != null) {
              cache.text = text
              cache.style = state.style
              cache.fontResolver = state.fontResolver
              cache.overflow = state.overflow
              cache.softWrap = state.softWrap
              cache.maxLines = state.maxLines
              cache.minLines = state.minLines
              cache.placeholders = state.placeholders
              // Drop everything measured for the old text.
              cache.intrinsics = null
              cache.layoutResult = null
              cache.cachedHeight = -1
              cache.cachedHeightWidth = -1
            }
          }
        } else {
          // First substitution: the entry keeps state.originalText beside the new text, and its
          // cache takes the density of the state's own layout cache.
          val newEntry = EntryState(state.originalText, text)
          val cache = EntryLayoutCache(
            text, state.style, state.fontResolver, state.overflow, state.softWrap,
            state.maxLines, state.minLines, state.placeholders)
          cache.setDensity(state.layoutCache().density)
          newEntry.layoutCache = cache
          state.entryStateHolder.value = newEntry
        }
        u1.g_2.u(state)
        true
      }
      else -> {
        val showing = p as Boolean
        val result: Boolean
        // Without an entry the flag cannot be set, so false is returned and no u1.g_2 call runs.
        if (state.entryState() == null) {
          result = false
        } else {
          state.entryState()?.isShowingSubstitution = showing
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
