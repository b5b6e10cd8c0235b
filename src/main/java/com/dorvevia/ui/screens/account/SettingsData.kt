package com.dorvevia.ui.screens.account

import audio.Duration
import app.settings.LockScreenControl
import userstate.UserSettings

/**
 * Being a data class, two instances with equal values compare equal.
 */
data class SettingsData(
    override val defaultAudioSkipTime: Duration,
    override val defaultPlaybackSpeed: Float,
    override val askToSync: Boolean,
    override val cellDownloadsAllowed: Boolean,
    override val lockScreenControl: LockScreenControl,
    override val doubleTapPauseToBookmark: Boolean,
    override val autoCompleteBook: Boolean,
    override val autoDeleteBook: Boolean,
    override val isBookmarkCreatedAtSortAsc: Boolean,
    override val automaticallyStartDownload: Boolean,
) : UserSettings {
    /**
     * Parameter order differs from the constructor: doubleTapPauseToBookmark comes before
     * cellDownloadsAllowed. Named arguments in copy keep the mapping right, but positional callers
     * must follow this order.
     */
    override fun clone(
        defaultAudioSkipTime: Duration,
        defaultPlaybackSpeed: Float,
        askToSync: Boolean,
        doubleTapPauseToBookmark: Boolean,
        cellDownloadsAllowed: Boolean,
        lockScreenControl: LockScreenControl,
        autoCompleteBook: Boolean,
        autoDeleteBook: Boolean,
        isBookmarkCreatedAtSortAsc: Boolean,
        automaticallyStartDownload: Boolean
    ): UserSettings {
        return copy(
            defaultAudioSkipTime = defaultAudioSkipTime,
            defaultPlaybackSpeed = defaultPlaybackSpeed,
            askToSync = askToSync,
            doubleTapPauseToBookmark = doubleTapPauseToBookmark,
            cellDownloadsAllowed = cellDownloadsAllowed,
            lockScreenControl = lockScreenControl,
            autoCompleteBook = autoCompleteBook,
            autoDeleteBook = autoDeleteBook,
            isBookmarkCreatedAtSortAsc = isBookmarkCreatedAtSortAsc,
            automaticallyStartDownload = automaticallyStartDownload
        )
    }
}
