package app.service

import app.configuration.Configuration
import app.database.User
import app.settings.LockScreenControl
import app.user.UserId
import com.soywiz.klock.TimeSpan
import filter.LibrarySort
import filter.ProgressFilter
import filter.StorageFilter
import userstate.CurrentUserState

/**
 * The signed-in user's state for the store, from the stored User row. The demo account is the one
 * whose user name the configuration names (app.user.User.matchesConfiguration); settings the row
 * lacks take CurrentUserState's defaults.
 */
fun toUserModel(user: User, configuration: Configuration): CurrentUserState = CurrentUserState(
    user.id,
    user.userName ?: "",
    user.activeBookId,
    user.credits,
    "",
    TimeSpan(user.skipAmount.toDouble()),
    user.playSpeed,
    user.askToSync,
    user.doubleTapPauseToBookmark,
    user.cellDownloadsAllowed,
    user.autoCompleteBook,
    user.lockScreenControl ?: LockScreenControl.SKIP_BACK,
    user.autoDeleteBook,
    user.isBookmarkCreatedAtSortAsc,
    user.automaticallyStartDownload,
    app.user.User(UserId(user.id), user.userName ?: "").matchesConfiguration(configuration),
    user.isLibrarySortAsc,
    user.lastLibrarySort ?: LibrarySort.PURCHASE_DATE,
    user.runtimeFilter,
    user.storageFilter ?: StorageFilter.ALL,
    user.progressFilter ?: ProgressFilter.ALL,
    0,
    0,
)
