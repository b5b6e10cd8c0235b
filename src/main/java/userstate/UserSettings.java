/*
 * Read and copy contract for ten user preferences: playback speed, skip time, lock-screen control,
 * bookmarking, downloads, syncing and book completion or deletion. CurrentUserState implements it.
 */
package userstate;

public interface UserSettings {
    float getDefaultPlaybackSpeed();

    app.settings.LockScreenControl getLockScreenControl();

    boolean getDoubleTapPauseToBookmark();

    boolean isBookmarkCreatedAtSortAsc();

    boolean getCellDownloadsAllowed();

    com.soywiz.klock.TimeSpan getDefaultAudioSkipTime();

    boolean getAutoCompleteBook();

    boolean getAutomaticallyStartDownload();

    boolean getAskToSync();

    boolean getAutoDeleteBook();

    /**
     * Returns a new UserSettings with all ten values replaced instead of changing this one; in
     * CurrentUserState the other fields are carried over.
     */
    UserSettings clone(com.soywiz.klock.TimeSpan defaultAudioSkipTime, float defaultPlaybackSpeed, boolean askToSync,
                       boolean doubleTapPauseToBookmark, boolean cellDownloadsAllowed,
                       app.settings.LockScreenControl lockScreenControl, boolean autoCompleteBook,
                       boolean autoDeleteBook, boolean isBookmarkCreatedAtSortAsc,
                       boolean automaticallyStartDownload);
}
