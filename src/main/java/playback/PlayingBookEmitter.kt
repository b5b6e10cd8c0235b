/*
 * Applies a newly selected book to the PlaybackController. When its id differs from the current
 * item's, it resets the position, replaces the item, cancels the earlier preparation job and, if
 * the book has a product sku, launches a new one on the owner's scope.
 */
package playback

import app.library.state.ActiveBook
import co.touchlab.kermit.Logger
import kotlinx.coroutines.launch

class PlayingBookEmitter(
    val owner: PlaybackController,
    val playingBook: ActiveBook
) {
    suspend operator fun invoke() {
        // Two null ids compare equal, so going from no book to no book counts as unchanged.
        val changedBook = owner.currentItemState.value?.book?.bookId != playingBook.book?.bookId

        if (changedBook) {
            owner.updatePosition(PlayPosition(0, 0L, false))
            owner.currentItemState.value = playingBook
            val bookId = playingBook.book?.bookId
            val productSku = playingBook.book?.activeProduct?.sku
            val contentStart = playingBook.book?.resumeTrackPos
            val trackId = playingBook.book?.resumeTrackId

            // Any preparation still running for the previous book is dropped.
            owner.playbackJob?.cancel()
            // Without a sku no new job starts, and playbackJob keeps the cancelled one.
            if (productSku != null) {
                owner.playbackJob = owner.scope.launch {
                    owner.preparePlayback(
                        productSku = productSku,
                        trackId = trackId,
                        contentStart = contentStart,
                        bookId = bookId
                    )
                }
            }
        }

        if (playingBook.book == null) {
            Logger.d("Kermit") { "Set playing book to null" }
            owner.currentItemState.emit(playingBook)
        }
    }
}
