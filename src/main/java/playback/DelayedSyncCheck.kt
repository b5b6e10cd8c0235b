package playback

import app.book.BookProductId
import userstate.CurrentUserState
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

class DelayedSyncCheck(val owner: PlaybackController, val trackKey: String) {
    suspend operator fun invoke() {
        // The user setting is read only after 30 seconds.
        delay(30.seconds)
        // Throws if logger is null or not a CurrentUserState.
        val isAutoComplete = (owner
            .eventBus
            .state)
            .userState.currentUser?.autoCompleteBook == true

        if (isAutoComplete) {
            owner.trackRepository.completeBook(BookProductId((trackKey)))
        }
    }
}
