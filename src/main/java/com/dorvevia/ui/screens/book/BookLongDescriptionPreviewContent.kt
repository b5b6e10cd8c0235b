/*
 * Renders BookAbout with a fixed book marked as finished loading, with no real behaviour behind
 * its callbacks. On invoke it may return early, depending on the flag bits and the composer.
 * Otherwise it takes eight callbacks one slot at a time from the composer and creates and stores a
 * new no-op only when the sentinel comes back. It then passes them, in that order, together with
 * the ActiveBook to BookAbout.
 */
package com.dorvevia.ui.screens.book

import app.library.state.ActiveBook
import app.library.state.LoadStatus
import app.audiobook.BookDao
import app.audiobook.BookProduct
import s1.j0
import androidx.compose.runtime.Composer

// Preview content: every callback is a remembered no-op.
internal class BookLongDescriptionPreviewContent(
    private val book: BookDao,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        int: Int,
    ) {
        // When the low two flag bits equal 2 and B() returns true, it calls P() and returns
        // without building the preview.
        if (int.and(3) == 2) {
            val composerImpl = composer as Composer
            if (composerImpl.B()) {
                composerImpl.P()
                return
            }
        }
        // The load status is always FINISHED, so the preview never reflects a loading or failed
        // state.
        val bookInfoState = ActiveBook(book, LoadStatus.FINISHED)
        val composerImpl = composer as Composer
        composerImpl.U(1225271340)
        // Each slot follows one pattern: the stored value is compared by identity with n0.m_2.R,
        // and only on a match is a fresh lambda created and handed to f0.
        var value: Any? = composerImpl.K()
        val empty = n0.m_2.R
        if (value === empty) {
            value = {}
            composerImpl.f0(value)
        }
        val function0 = value as () -> Unit
        // Every later slot is read through j0.p with false and its own key, then checked against
        // the same sentinel as the first slot.
        var value2: Any? = j0.p(composerImpl, false, 1225271852)
        if (value2 === empty) {
            value2 = { _: BookProduct -> }
            composerImpl.f0(value2)
        }
        val function1 = value2 as (BookProduct) -> Unit
        var value3: Any? = j0.p(composerImpl, false, 1225272364)
        if (value3 === empty) {
            value3 = {}
            composerImpl.f0(value3)
        }
        val function2 = value3 as () -> Unit
        var value4: Any? = j0.p(composerImpl, false, 1225272876)
        if (value4 === empty) {
            value4 = { _: String -> }
            composerImpl.f0(value4)
        }
        val function3 = value4 as (String) -> Unit
        var value5: Any? = j0.p(composerImpl, false, 1225273388)
        if (value5 === empty) {
            value5 = {}
            composerImpl.f0(value5)
        }
        val function4 = value5 as () -> Unit
        var value6: Any? = j0.p(composerImpl, false, 1225273900)
        if (value6 === empty) {
            value6 = {}
            composerImpl.f0(value6)
        }
        val function5 = value6 as () -> Unit
        var value7: Any? = j0.p(composerImpl, false, 1225274901)
        if (value7 === empty) {
            // This is the only two-argument callback, and its Long and String types must match the
            // BookAbout parameter it is passed to.
            value7 = { _: Long, _: String -> }
            composerImpl.f0(value7)
        }
        val function6 = value7 as (Long, String) -> Unit
        var value8: Any? = j0.p(composerImpl, false, 1225277132)
        if (value8 === empty) {
            value8 = { _: String -> }
            composerImpl.f0(value8)
        }
        val function7 = value8 as (String) -> Unit
        composerImpl.t(false)
        // The callbacks appear in the order they were created, so each cast type above must line
        // up with the BookAbout parameter at that position.
        BookAbout(
            bookInfoState,
            false,
            function0,
            function1,
            function2,
            function3,
            function4,
            function5,
            3,
            function6,
            false,
            function7,
            composerImpl,
            920350128,
            54,
        )
    }
}
