package app.result

import app.analytics.sync.ExtendedMiddleware
import app.analytics.sync.LoadDataContinuation2
import app.database.AppDatabase
import app.http.ApiClient
import app.state2.AppState
import userstate.UserSettings
import org.koin.core.Koin

/**
 * Syncs user settings to local database.
 */
class UserSettingsSyncUseCase(
    private val userSettings: UserSettings
) : ExtendedMiddleware {

    /**
     * Settings are written only to the local database under the current user's id, with the skip
     * time stored as milliseconds; nothing is sent to the API.
     */
    override suspend fun process(
        getState: suspend (Any?) -> AppState?,
        dispatch: LoadDataContinuation2,
        db: AppDatabase,
        apiClient: ApiClient,
        channelManager: Map<*, *>,
        paymentService: Koin
    ) {
        // Get current user's ID from userState
        val appState = getState(null)!!
        // Both the state and currentUser are force-unwrapped; with no signed-in user this throws
        // NullPointerException before the database is touched.
        val currentUser = appState.userState.currentUser!!

        // Update user settings in local database
        db.userDao().updateUserSettings(
            skipAmount = userSettings.defaultAudioSkipTime.milliseconds.toLong(),
            playSpeed = userSettings.defaultPlaybackSpeed,
            cellDownloadsAllowed = userSettings.cellDownloadsAllowed,
            askToSync = userSettings.askToSync,
            doubleTapPauseToBookmark = userSettings.doubleTapPauseToBookmark,
            lockScreenControl = userSettings.lockScreenControl,
            autoCompleteBook = userSettings.autoCompleteBook,
            autoDeleteBook = userSettings.autoDeleteBook,
            isBookmarkCreatedAtSortAsc = userSettings.isBookmarkCreatedAtSortAsc,
            automaticallyStartDownload = userSettings.automaticallyStartDownload,
            id = currentUser.userId
        )
        // Dispatched only after updateUserSettings returns; if the write throws, no action
        // follows.
        dispatch(
            UserSettingsSuccess(
                userSettings
            )
        )
    }
}
