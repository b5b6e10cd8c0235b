/*
 * Forwards each bookmark-play event from a flow to the player view model, which starts playback at
 * that bookmark's track and position.
 */
package com.dorvevia.ui.viewmodel

import bookmarks.PlayBookmarkEvent
import kotlinx.coroutines.flow.FlowCollector

internal class BookmarkCollector(
    private val viewModel: PlayerViewViewModel
) : FlowCollector<PlayBookmarkEvent> {
    override suspend fun emit(
        value: PlayBookmarkEvent
    ) {
        viewModel.playBookmark(
            value.bookmark
        )
    }
}
