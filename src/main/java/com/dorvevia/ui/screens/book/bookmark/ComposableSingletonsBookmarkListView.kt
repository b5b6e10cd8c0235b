package com.dorvevia.ui.screens.book.bookmark

import app.jobs.EmptyBookmarkScreenState

import n0.m_2
import v0.f_2
import androidx.compose.runtime.Composer

/**
 * Holds one stored composable lambda that renders BookmarkListView for EmptyBookmarkScreenState
 * with a callback that does nothing.
 */
object ComposableSingletonsBookmarkListView {
    internal var lambda1: (Composer, Int) -> Unit = f_2(
        101557653,
        { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && (composer as Composer).B()) {
                composer.P()
            } else {
                val composerImpl = composer as Composer
                composerImpl.U(761735010)
                var noOpCallback = composerImpl.K()
                // The no-op callback is created only while the slot holds the m_2.R marker and is
                // then stored, so later passes reuse the same instance.
                if (noOpCallback === m_2.R) {
                    noOpCallback = {}
                    composerImpl.f0(noOpCallback)
                }
                val callback = noOpCallback as () -> Unit
                composerImpl.t(false)
                BookmarkListViewKt.BookmarkListView(EmptyBookmarkScreenState, callback, composerImpl, 48)
            }
        },
        false
    )
}
