/*
 * Holds one user's account details and their playback, download, bookmark and library-filter
 * preferences as a value whose 23 public final fields are assigned only in the primary
 * constructor. Fields are never changed in place; new versions are built instead. The static copy
 * picks each field either from an existing instance or from an argument, according to a bit mask.
 * clone, the UserSettings entry point, routes through copy so that only the ten settings fields
 * change. A second constructor fills selected parameters with defaults before delegating, and
 * equals, hashCode and toString cover every field.
 */
package userstate;

import mm.h_2;

import hashing.HashUtils;

public final class CurrentUserState implements userstate.UserSettings {
    /**
     * Named id among the constructor parameters and printed as id= by toString.
     */
    public final String userId;
    public final String userName;
    /**
     * May be null: the constructor does not pass it to h_2.w, and hashCode maps a null value to 0.
     */
    public final Long activeBookId;
    public final int numberOfCredits;
    public final String avatarUrl;
    public final com.soywiz.klock.TimeSpan defaultAudioSkipTime;
    public final float defaultPlaybackSpeed;
    public final boolean askToSync;
    public final boolean doubleTapPauseToBookmark;
    public final boolean cellDownloadsAllowed;
    public final boolean autoCompleteBook;
    public final app.settings.LockScreenControl lockScreenControl;
    public final boolean autoDeleteBook;
    public final boolean isBookmarkCreatedAtSortAsc;
    public final boolean automaticallyStartDownload;
    public final boolean isDemoAccount;
    public final boolean isLibrarySortAsc;
    public final filter.LibrarySort defaultLibrarySort;
    /**
     * Like activeBookId, may be null: it is not passed to h_2.w, the defaults constructor can set
     * it to null, and hashCode maps null to 0.
     */
    public final filter.RuntimeFilter defaultRuntimeFilter;
    public final filter.StorageFilter defaultStorageFilter;
    public final filter.ProgressFilter defaultProgressFilter;
    public final int numberOfTitles;
    public final int numberOfEbooks;

    public CurrentUserState(String id, String userName, Long activeBookId, int numberOfCredits, String avatarUrl,
                            com.soywiz.klock.TimeSpan defaultAudioSkipTime, float defaultPlaybackSpeed, boolean askToSync,
                            boolean doubleTapPauseToBookmark, boolean cellDownloadsAllowed, boolean autoCompleteBook,
                            app.settings.LockScreenControl lockScreenControl, boolean autoDeleteBook,
                            boolean isBookmarkCreatedAtSortAsc, boolean automaticallyStartDownload, boolean isDemoAccount,
                            boolean isLibrarySortAsc, filter.LibrarySort defaultLibrarySort,
                            filter.RuntimeFilter defaultRuntimeFilter, filter.StorageFilter defaultStorageFilter,
                            filter.ProgressFilter defaultProgressFilter, int numberOfTitles, int numberOfEbooks) {
        // Each reference-typed field except activeBookId and defaultRuntimeFilter is handed to
        // h_2.w together with its field name, and all of these calls happen before any field is
        // assigned.
        h_2.w(id, "id");
        h_2.w(userName, "userName");
        h_2.w(avatarUrl, "avatarUrl");
        h_2.w(defaultAudioSkipTime, "defaultAudioSkipTime");
        h_2.w(lockScreenControl, "lockScreenControl");
        h_2.w(defaultLibrarySort, "defaultLibrarySort");
        h_2.w(defaultStorageFilter, "defaultStorageFilter");
        h_2.w(defaultProgressFilter, "defaultProgressFilter");
        this.userId = id;
        this.userName = userName;
        this.activeBookId = activeBookId;
        this.numberOfCredits = numberOfCredits;
        this.avatarUrl = avatarUrl;
        this.defaultAudioSkipTime = defaultAudioSkipTime;
        this.defaultPlaybackSpeed = defaultPlaybackSpeed;
        this.askToSync = askToSync;
        this.doubleTapPauseToBookmark = doubleTapPauseToBookmark;
        this.cellDownloadsAllowed = cellDownloadsAllowed;
        this.autoCompleteBook = autoCompleteBook;
        this.lockScreenControl = lockScreenControl;
        this.autoDeleteBook = autoDeleteBook;
        this.isBookmarkCreatedAtSortAsc = isBookmarkCreatedAtSortAsc;
        this.automaticallyStartDownload = automaticallyStartDownload;
        this.isDemoAccount = isDemoAccount;
        this.isLibrarySortAsc = isLibrarySortAsc;
        this.defaultLibrarySort = defaultLibrarySort;
        this.defaultRuntimeFilter = defaultRuntimeFilter;
        this.defaultStorageFilter = defaultStorageFilter;
        this.defaultProgressFilter = defaultProgressFilter;
        this.numberOfTitles = numberOfTitles;
        this.numberOfEbooks = numberOfEbooks;
    }

    // A set bit in mask keeps the value of currentUserState for that field; otherwise the argument is used.
    public static CurrentUserState copy(CurrentUserState currentUserState, Long newActiveBookId, int newNumberOfCredits,
                                        com.soywiz.klock.TimeSpan newAudioSkipTime, float newPlaybackSpeed, boolean newAskToSync,
                                        boolean newDoubleTapPauseToBookmark, boolean newCellDownloadsAllowed,
                                        boolean newAutoCompleteBook, app.settings.LockScreenControl lockScreenControl,
                                        boolean newAutoDeleteBook, boolean newBookmarkCreatedAtSortAsc,
                                        boolean newAutomaticallyStartDownload, boolean newLibrarySortAsc,
                                        filter.LibrarySort newLibrarySort, filter.RuntimeFilter runtimeFilter,
                                        filter.StorageFilter storageFilter, filter.ProgressFilter progressFilter,
                                        int newNumberOfTitles, int newNumberOfEbooks, int mask) {
        String missingAvatarUrl = null;
        // Bit n of mask stands for the nth field in declaration order: 1 is userId, 2 userName, 4
        // activeBookId, 8 numberOfCredits, 16 avatarUrl, and so on up to 4194304 for
        // numberOfEbooks. For example, with mask 12 (4 + 8) the current activeBookId and
        // numberOfCredits are kept, and newActiveBookId and newNumberOfCredits are ignored.
        String id = (mask & 1) != 0 ? currentUserState.userId : null;
        String name = (mask & 2) != 0 ? currentUserState.userName : null;
        Long activeBookId = (mask & 4) != 0 ? currentUserState.activeBookId : newActiveBookId;
        int credits = (mask & 8) != 0 ? currentUserState.numberOfCredits : newNumberOfCredits;
        String avatar = (mask & 16) != 0 ? currentUserState.avatarUrl : missingAvatarUrl;
        com.soywiz.klock.TimeSpan audioSkip = (mask & 32) != 0 ? currentUserState.defaultAudioSkipTime : newAudioSkipTime;
        float playbackSpeed = (mask & 64) != 0 ? currentUserState.defaultPlaybackSpeed : newPlaybackSpeed;
        boolean syncEnabled = (mask & 128) != 0 ? currentUserState.askToSync : newAskToSync;
        boolean autoBookmark = (mask & 256) != 0 ? currentUserState.doubleTapPauseToBookmark : newDoubleTapPauseToBookmark;
        boolean cellData = (mask & 512) != 0 ? currentUserState.cellDownloadsAllowed : newCellDownloadsAllowed;
        boolean autoComplete = (mask & 1024) != 0 ? currentUserState.autoCompleteBook : newAutoCompleteBook;
        app.settings.LockScreenControl lockControl = (mask & 2048) != 0 ? currentUserState.lockScreenControl : lockScreenControl;
        boolean autoDelete = (mask & 4096) != 0 ? currentUserState.autoDeleteBook : newAutoDeleteBook;
        boolean bookmark = (mask & 8192) != 0 ? currentUserState.isBookmarkCreatedAtSortAsc : newBookmarkCreatedAtSortAsc;
        boolean autoStart = (mask & 16384) != 0 ? currentUserState.automaticallyStartDownload : newAutomaticallyStartDownload;
        boolean demo = (mask & 32768) != 0 ? currentUserState.isDemoAccount : false;
        boolean librarySortAsc = (mask & 65536) != 0 ? currentUserState.isLibrarySortAsc : newLibrarySortAsc;
        filter.LibrarySort librarySort = (mask & 131072) != 0 ? currentUserState.defaultLibrarySort : newLibrarySort;
        filter.RuntimeFilter runtimeFilterVal = (mask & 262144) != 0 ? currentUserState.defaultRuntimeFilter : runtimeFilter;
        filter.StorageFilter storageFilterVal = (mask & 524288) != 0 ? currentUserState.defaultStorageFilter : storageFilter;
        filter.ProgressFilter progressFilterVal = (mask & 1048576) != 0 ? currentUserState.defaultProgressFilter : progressFilter;
        int titles = (mask & 2097152) != 0 ? currentUserState.numberOfTitles : newNumberOfTitles;
        int ebooks = (mask & 4194304) != 0 ? currentUserState.numberOfEbooks : newNumberOfEbooks;

        // The chosen values go through h_2.w under the same names the primary constructor uses,
        // and that constructor then repeats these calls on them.
        h_2.w(id, "id");
        h_2.w(name, "userName");
        h_2.w(avatar, "avatarUrl");
        h_2.w(audioSkip, "defaultAudioSkipTime");
        h_2.w(lockControl, "lockScreenControl");
        h_2.w(librarySort, "defaultLibrarySort");
        h_2.w(storageFilterVal, "defaultStorageFilter");
        h_2.w(progressFilterVal, "defaultProgressFilter");
        // Arguments follow the primary constructor's parameter order, which is also the mask's bit
        // order.
        return new CurrentUserState(id, name, activeBookId, credits, avatar, audioSkip,
                playbackSpeed, syncEnabled, autoBookmark, cellData, autoComplete, lockControl,
                autoDelete, bookmark, autoStart, demo, librarySortAsc,
                librarySort, runtimeFilterVal, storageFilterVal, progressFilterVal,
                titles, ebooks);
    }

    /**
     * Replaces just the ten UserSettings values. Mask 8355871 is 31 + 8355840, so bits 0-4 and
     * 15-22 are set and bits 5-14 are clear. copy therefore keeps userId through avatarUrl and
     * isDemoAccount through numberOfEbooks from this instance. It takes defaultAudioSkipTime
     * through automaticallyStartDownload (bits 32 to 16384) from the arguments. The result is a
     * CurrentUserState returned as UserSettings.
     */
    @Override
    public UserSettings clone(com.soywiz.klock.TimeSpan defaultAudioSkipTime, float defaultPlaybackSpeed, boolean askToSync,
                              boolean doubleTapPauseToBookmark, boolean cellDownloadsAllowed,
                              app.settings.LockScreenControl lockScreenControl, boolean autoCompleteBook,
                              boolean autoDeleteBook, boolean isBookmarkCreatedAtSortAsc,
                              boolean automaticallyStartDownload) {
        h_2.w(defaultAudioSkipTime, "defaultAudioSkipTime");
        h_2.w(lockScreenControl, "lockScreenControl");
        // The null, 0, false and trailing null and 0 arguments sit in positions whose mask bits
        // are set, so copy never reads them. autoCompleteBook and lockScreenControl are passed in
        // the reverse of clone's own parameter order, to match copy's signature.
        return copy(this, null, 0, defaultAudioSkipTime, defaultPlaybackSpeed, askToSync, doubleTapPauseToBookmark,
                cellDownloadsAllowed, autoCompleteBook, lockScreenControl, autoDeleteBook, isBookmarkCreatedAtSortAsc,
                automaticallyStartDownload,
                false, null, null, null, null,
                0, 0, 8355871);
    }

    /**
     * Compares all 23 fields; instanceof also rejects null, and because the class is final no
     * subclass instance can take part. Object fields go through h_2.d, while lockScreenControl,
     * defaultLibrarySort, defaultStorageFilter and defaultProgressFilter are compared by reference
     * with ==.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CurrentUserState)) return false;

        CurrentUserState state = (CurrentUserState) other;

        // defaultPlaybackSpeed uses Float.compare instead of ==. This makes two NaN speeds count
        // as equal and 0.0f differ from -0.0f, the same result Float.equals gives.
        return h_2.d(userId, state.userId) &&
                h_2.d(userName, state.userName) &&
                h_2.d(activeBookId, state.activeBookId) &&
                numberOfCredits == state.numberOfCredits &&
                h_2.d(avatarUrl, state.avatarUrl) &&
                h_2.d(defaultAudioSkipTime, state.defaultAudioSkipTime) &&
                Float.compare(defaultPlaybackSpeed, state.defaultPlaybackSpeed) == 0 &&
                askToSync == state.askToSync &&
                doubleTapPauseToBookmark == state.doubleTapPauseToBookmark &&
                cellDownloadsAllowed == state.cellDownloadsAllowed &&
                autoCompleteBook == state.autoCompleteBook &&
                lockScreenControl == state.lockScreenControl &&
                autoDeleteBook == state.autoDeleteBook &&
                isBookmarkCreatedAtSortAsc == state.isBookmarkCreatedAtSortAsc &&
                automaticallyStartDownload == state.automaticallyStartDownload &&
                isDemoAccount == state.isDemoAccount &&
                isLibrarySortAsc == state.isLibrarySortAsc &&
                defaultLibrarySort == state.defaultLibrarySort &&
                h_2.d(defaultRuntimeFilter, state.defaultRuntimeFilter) &&
                defaultStorageFilter == state.defaultStorageFilter &&
                defaultProgressFilter == state.defaultProgressFilter &&
                numberOfTitles == state.numberOfTitles &&
                numberOfEbooks == state.numberOfEbooks;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, with the usual multiply-by-31 step. The
        // seed is userId.hashCode() * 31, and userName and avatarUrl are mixed in through
        // HashUtils.hashString with multiplier 31. userId, defaultAudioSkipTime,
        // lockScreenControl, defaultLibrarySort, defaultStorageFilter and defaultProgressFilter
        // are dereferenced directly.
        int value = hashing.HashUtils.hashString(userName, userId.hashCode() * 31, 31);
        Long id = activeBookId;
        // A null activeBookId adds 0, and numberOfCredits is added as its raw int value; int
        // overflow simply wraps, as Java arithmetic does.
        value = ((value + (id == null ? 0 : id.hashCode())) * 31 + numberOfCredits) * 31;
        value = hashing.HashUtils.hashString(avatarUrl, value, 31);
        value = (value + defaultAudioSkipTime.hashCode()) * 31;
        value = HashUtils.combineHash(defaultPlaybackSpeed, value, 31);
        // Booleans add 1231 for true and 1237 for false, the values Boolean.hashCode returns. The
        // local named flags carries the whole running hash, not only the boolean fields.
        int flags = value + (askToSync ? 1231 : 1237);
        flags = (flags * 31) + (doubleTapPauseToBookmark ? 1231 : 1237);
        flags = (flags * 31) + (cellDownloadsAllowed ? 1231 : 1237);
        flags = (flags * 31) + (autoCompleteBook ? 1231 : 1237);
        flags = (flags * 31) + lockScreenControl.hashCode();
        flags = (flags * 31) + (autoDeleteBook ? 1231 : 1237);
        flags = (flags * 31) + (isBookmarkCreatedAtSortAsc ? 1231 : 1237);
        flags = (flags * 31) + (automaticallyStartDownload ? 1231 : 1237);
        flags = (flags * 31) + (isDemoAccount ? 1231 : 1237);
        flags = (flags * 31) + (isLibrarySortAsc ? 1231 : 1237);
        flags = (flags * 31) + defaultLibrarySort.hashCode();
        filter.RuntimeFilter runtime = defaultRuntimeFilter;
        // Apart from the one for activeBookId, this is the only null check in the hash, because
        // these are the two fields that can be null.
        flags = (flags * 31) + (runtime != null ? runtime.hashCode() : 0);
        flags = (flags * 31) + defaultStorageFilter.hashCode();
        flags = (flags * 31) + defaultProgressFilter.hashCode();
        flags = (flags * 31) + numberOfTitles;
        return (flags * 31) + numberOfEbooks;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order as CurrentUserState(id=..., userName=..., ...),
        // with userId labelled id to match the constructor parameter.
        StringBuilder sb = new StringBuilder();
        sb.append("CurrentUserState(id=");
        sb.append(userId);
        sb.append(", userName=");
        sb.append(userName);
        sb.append(", activeBookId=");
        sb.append(activeBookId);
        sb.append(", numberOfCredits=");
        sb.append(numberOfCredits);
        sb.append(", avatarUrl=");
        sb.append(avatarUrl);
        sb.append(", defaultAudioSkipTime=");
        sb.append(defaultAudioSkipTime);
        sb.append(", defaultPlaybackSpeed=");
        sb.append(defaultPlaybackSpeed);
        sb.append(", askToSync=");
        sb.append(askToSync);
        sb.append(", doubleTapPauseToBookmark=");
        sb.append(doubleTapPauseToBookmark);
        sb.append(", cellDownloadsAllowed=");
        sb.append(cellDownloadsAllowed);
        sb.append(", autoCompleteBook=");
        sb.append(autoCompleteBook);
        sb.append(", lockScreenControl=");
        sb.append(lockScreenControl);
        sb.append(", autoDeleteBook=");
        sb.append(autoDeleteBook);
        sb.append(", isBookmarkCreatedAtSortAsc=");
        sb.append(isBookmarkCreatedAtSortAsc);
        sb.append(", automaticallyStartDownload=");
        sb.append(automaticallyStartDownload);
        sb.append(", isDemoAccount=");
        sb.append(isDemoAccount);
        sb.append(", isLibrarySortAsc=");
        sb.append(isLibrarySortAsc);
        sb.append(", defaultLibrarySort=");
        sb.append(defaultLibrarySort);
        sb.append(", defaultRuntimeFilter=");
        sb.append(defaultRuntimeFilter);
        sb.append(", defaultStorageFilter=");
        sb.append(defaultStorageFilter);
        sb.append(", defaultProgressFilter=");
        sb.append(defaultProgressFilter);
        sb.append(", numberOfTitles=");
        sb.append(numberOfTitles);
        sb.append(", numberOfEbooks=");
        sb.append(numberOfEbooks);
        sb.append(")");
        return sb.toString();
    }

    /**
     * These ten accessors implement UserSettings by returning the fields unchanged; they cover
     * exactly the values clone replaces.
     */
    @Override
    public float getDefaultPlaybackSpeed() {
        return defaultPlaybackSpeed;
    }

    @Override
    public app.settings.LockScreenControl getLockScreenControl() {
        return lockScreenControl;
    }

    @Override
    public boolean getDoubleTapPauseToBookmark() {
        return doubleTapPauseToBookmark;
    }

    @Override
    public boolean isBookmarkCreatedAtSortAsc() {
        return isBookmarkCreatedAtSortAsc;
    }

    @Override
    public boolean getCellDownloadsAllowed() {
        return cellDownloadsAllowed;
    }

    @Override
    public com.soywiz.klock.TimeSpan getDefaultAudioSkipTime() {
        return defaultAudioSkipTime;
    }

    @Override
    public boolean getAutoCompleteBook() {
        return autoCompleteBook;
    }

    @Override
    public boolean getAutomaticallyStartDownload() {
        return automaticallyStartDownload;
    }

    @Override
    public boolean getAskToSync() {
        return askToSync;
    }

    @Override
    public boolean getAutoDeleteBook() {
        return autoDeleteBook;
    }

    // Uses the default value for every parameter whose bit is set in defaultArgsMask; the storage filter
    // and the number of ebooks are never taken from the arguments.
    public CurrentUserState(String id, String userName, Long activeBookId, int numberOfCredits, String avatarUrl,
                            com.soywiz.klock.TimeSpan defaultAudioSkipTime, float defaultPlaybackSpeed, boolean askToSync,
                            boolean doubleTapPauseToBookmark, boolean cellDownloadsAllowed, boolean autoCompleteBook,
                            app.settings.LockScreenControl lockScreenControl, boolean autoDeleteBook,
                            boolean isBookmarkCreatedAtSortAsc, boolean automaticallyStartDownload, boolean isDemoAccount,
                            boolean isLibrarySortAsc, filter.LibrarySort defaultLibrarySort,
                            filter.RuntimeFilter defaultRuntimeFilter, filter.ProgressFilter defaultProgressFilter,
                            int numberOfTitles, int defaultArgsMask) {
        // Defaults when a bit is set: 8 gives 0 credits and 16 an empty avatarUrl. 32 gives
        // time.TimeSpanCalls.box(30000L) and 64 gives speed 1.0F. 128, 256, 512, 1024, 4096 and
        // 8192 give false, and 2048 gives SKIP_BACK. 32768 and 65536 give true, and 131072 gives
        // PURCHASE_DATE. 262144 gives a null runtime filter, 524288 and 1048576 give ALL filters,
        // and 2097152 gives 0 titles. Example: mask 2112 (64 + 2048) yields speed 1.0F and
        // SKIP_BACK, and every other parameter passes through.
        this(id, userName, activeBookId,
                (defaultArgsMask & 8) != 0 ? 0 : numberOfCredits,
                (defaultArgsMask & 16) != 0 ? "" : avatarUrl,
                (defaultArgsMask & 32) != 0 ? time.TimeSpanCalls.box(30000L) : defaultAudioSkipTime,
                (defaultArgsMask & 64) != 0 ? 1.0F : defaultPlaybackSpeed,
                (defaultArgsMask & 128) != 0 ? false : askToSync,
                (defaultArgsMask & 256) != 0 ? false : doubleTapPauseToBookmark,
                (defaultArgsMask & 512) != 0 ? false : cellDownloadsAllowed,
                (defaultArgsMask & 1024) != 0 ? false : autoCompleteBook,
                (defaultArgsMask & 2048) != 0 ? app.settings.LockScreenControl.SKIP_BACK : lockScreenControl,
                (defaultArgsMask & 4096) != 0 ? false : autoDeleteBook,
                (defaultArgsMask & 8192) != 0 ? false : isBookmarkCreatedAtSortAsc,
                automaticallyStartDownload,
                (defaultArgsMask & 32768) != 0 ? true : isDemoAccount,
                (defaultArgsMask & 65536) != 0 ? true : isLibrarySortAsc,
                (defaultArgsMask & 131072) != 0 ? filter.LibrarySort.PURCHASE_DATE : defaultLibrarySort,
                (defaultArgsMask & 262144) != 0 ? null : defaultRuntimeFilter,
                (defaultArgsMask & 524288) != 0 ? filter.StorageFilter.ALL : null,
                (defaultArgsMask & 1048576) != 0 ? filter.ProgressFilter.ALL : defaultProgressFilter,
                (defaultArgsMask & 2097152) != 0 ? 0 : numberOfTitles,
                0);
    }
}
