/*
 * Holds one immutable snapshot of the user's playback, download, bookmark and lock-screen
 * preferences and exposes it through the UserSettings interface. The property getters are renamed
 * on the JVM with @get:JvmName, so they do not clash with the get/is methods the interface
 * requires. Each of those overrides simply returns its property. clone produces a changed snapshot
 * through the data-class copy and leaves the receiver unchanged.
 */
package com.dorvevia.ui.screens.account

import com.soywiz.klock.TimeSpan as Duration
import app.settings.LockScreenControl
import userstate.UserSettings

/**
 * Without the "Value" names, a property such as defaultAudioSkipTime would compile to
 * getDefaultAudioSkipTime(), the same JVM signature as its override below, which is a platform
 * declaration clash. The boolean isBookmarkCreatedAtSortAsc would likewise get the getter
 * isBookmarkCreatedAtSortAsc().
 */
data class SettingsData(
    @get:JvmName("defaultAudioSkipTimeValue") val defaultAudioSkipTime: Duration,
    @get:JvmName("defaultPlaybackSpeedValue") val defaultPlaybackSpeed: Float,
    @get:JvmName("askToSyncValue") val askToSync: Boolean,
    @get:JvmName("cellDownloadsAllowedValue") val cellDownloadsAllowed: Boolean,
    @get:JvmName("lockScreenControlValue") val lockScreenControl: LockScreenControl,
    @get:JvmName("doubleTapPauseToBookmarkValue") val doubleTapPauseToBookmark: Boolean,
    @get:JvmName("autoCompleteBookValue") val autoCompleteBook: Boolean,
    @get:JvmName("autoDeleteBookValue") val autoDeleteBook: Boolean,
    @get:JvmName("isBookmarkCreatedAtSortAscValue") val isBookmarkCreatedAtSortAsc: Boolean,
    @get:JvmName("automaticallyStartDownloadValue") val automaticallyStartDownload: Boolean,
) : UserSettings {
    override fun getDefaultAudioSkipTime(): Duration = defaultAudioSkipTime
    override fun getDefaultPlaybackSpeed(): Float = defaultPlaybackSpeed
    override fun getAskToSync(): Boolean = askToSync
    override fun getCellDownloadsAllowed(): Boolean = cellDownloadsAllowed
    override fun getLockScreenControl(): LockScreenControl = lockScreenControl
    override fun getDoubleTapPauseToBookmark(): Boolean = doubleTapPauseToBookmark
    override fun getAutoCompleteBook(): Boolean = autoCompleteBook
    override fun getAutoDeleteBook(): Boolean = autoDeleteBook
    override fun isBookmarkCreatedAtSortAsc(): Boolean = isBookmarkCreatedAtSortAsc
    override fun getAutomaticallyStartDownload(): Boolean = automaticallyStartDownload
    /**
     * Callers must pass all ten values even to change one, and the result is a new instance typed
     * as UserSettings.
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
        // The arguments are named because clone's parameter order differs from the constructor's:
        // doubleTapPauseToBookmark comes fourth there. Passing them by position would put that
        // value into cellDownloadsAllowed.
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
