package playback

import app.book.BookProductId
import userstate.CurrentUserState
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

class DelayedSyncCheck(val owner: PlaybackController, val trackKey: String) {
    suspend operator fun invoke() {
        // The user setting is read only after 30 seconds.
        delay(30.seconds)
        // The store's current user decides; without one the book is not completed.
        val isAutoComplete = (owner
            .eventBus
            .state)
            .userState.currentUser?.autoCompleteBook == true

        if (isAutoComplete) {
            // addBook runs SaveReceiptJob, which marks the book finished.
            owner.trackRepository.addBook(BookProductId((trackKey)))
        }
    }
}
