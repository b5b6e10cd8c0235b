/*
 * Draws a PlaySampleButton whose click plays the current book's sample. The modifier's flag bits
 * are merged into changed. The click lambda is rebuilt only when the callback or book state is
 * reported changed, or when nothing is stored yet, and it is passed along with the modifier.
 */
package com.dorvevia.ui.screens.book

import app.library.state.ActiveBook
import com.dorvevia.ui.components.PlaySampleButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class PlaySampleButtonContent(
    private val isSamplePlaying: Boolean,
    private val loadAndPlaySample: (String) -> Unit,
    private val bookInfoState: ActiveBook,
) : (Modifier, Composer, Int) -> Unit {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        int: Int,
    ) {
        val composerImpl = composer as Composer
        var changed = int
        if (changed.and(6) == 0) {
            // When the caller left the modifier bits empty, they become 4 if g(modifier) reports a
            // change and 2 otherwise.
            changed = changed.or(if (composerImpl.g(modifier)) 4 else 2)
        }
        if (changed.and(19) == 18 && composerImpl.B()) {
            composerImpl.P()
            return
        }
        val isSamplePlaying = isSamplePlaying
        composerImpl.U(-1240487675)
        val invalid = composerImpl.g(loadAndPlaySample).or(composerImpl.i(bookInfoState))
        val loadAndPlaySample = loadAndPlaySample
        val bookInfoState = bookInfoState
        var value: Any? = composerImpl.K()
        if (invalid || value === n0.m_2.R) {
            // The click requires both book and its sampleUrl to be non-null, because the !! throws
            // otherwise.
            value = {
                val sampleUrl: String? = bookInfoState.book?.sampleUrl
                loadAndPlaySample(sampleUrl!!)
            }
            composerImpl.f0(value)
        }
        val onClick = value as () -> Unit
        composerImpl.t(false)
        // Shifting by 3 and masking with 112 moves the modifier bits up, so a changed value of 4
        // becomes 32.
        PlaySampleButton(
            isSamplePlaying,
            modifier,
            onClick,
            composerImpl,
            changed.shl(3).and(112),
            0,
        )
    }
}
