package userstate;

public interface UserSettings {
    float getDefaultPlaybackSpeed();

    app.settings.LockScreenControl getLockScreenControl();

    boolean getDoubleTapPauseToBookmark();

    boolean isBookmarkCreatedAtSortAsc();

    boolean getCellDownloadsAllowed();

    time.Duration2 getDefaultAudioSkipTime();

    boolean getAutoCompleteBook();

    boolean getAutomaticallyStartDownload();

    boolean getAskToSync();

    boolean getAutoDeleteBook();

    UserSettings clone(time.Duration2 defaultAudioSkipTime, float defaultPlaybackSpeed, boolean askToSync,
                       boolean doubleTapPauseToBookmark, boolean cellDownloadsAllowed,
                       app.settings.LockScreenControl lockScreenControl, boolean autoCompleteBook,
                       boolean autoDeleteBook, boolean isBookmarkCreatedAtSortAsc,
                       boolean automaticallyStartDownload);
}
