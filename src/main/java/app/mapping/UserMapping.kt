package app.mapping

import app.database.User
import userstate.CurrentUserState

/**
 * The stored User row for a signed-in account's state; the row is marked logged in and the skip
 * amount is kept in milliseconds.
 */
fun userFromRecord(state: CurrentUserState): User = User(
    state.userId,
    state.userName,
    true,
    state.defaultAudioSkipTime.milliseconds.toLong(),
    state.numberOfCredits,
    state.defaultPlaybackSpeed,
    state.cellDownloadsAllowed,
    state.askToSync,
    state.doubleTapPauseToBookmark,
    state.lockScreenControl,
    state.activeBookId,
    state.defaultLibrarySort,
    state.isLibrarySortAsc,
    state.isBookmarkCreatedAtSortAsc,
    state.defaultRuntimeFilter,
    state.defaultProgressFilter,
    state.defaultStorageFilter,
    state.autoCompleteBook,
    state.autoDeleteBook,
    state.automaticallyStartDownload,
)
