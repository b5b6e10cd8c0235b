package app.database;

import app.cash.sqldelight.SuspendingTransacter;
import app.storage.BookDao;
import app.storage.BookmarkDao;
import app.storage.PlaybackDao;
import app.storage.UserBookWalDao;
import app.storage.UserDao;
import app.storage.UserDataDao;

/**
 * Several getters return the same DAO type, and a getter's name does not tell which DAO class
 * comes back, so go by the return type.
 */
public interface AppDatabase extends SuspendingTransacter {

    public static final int DEFAULT_INDEX = 0;

    public abstract UserBookWalDao getDownloadState();

    public abstract BookDao getPlaybackState();

    public abstract UserDataDao getStatsInfo();

    public abstract UserBookWalDao getSyncStatus();

    public abstract UserDao getChapterInfo();

    public abstract BookmarkDao getMediaInfo();

    public abstract PlaybackDao getFileInfo();

    public abstract UserDataDao getProgressInfo();

    public abstract UserBookWalDao getCoverInfo();

    public abstract UserBookWalDao getDetailInfo();

    public abstract PlaybackDao getBookmarkInfo();

    public abstract UserDataDao getPrimaryInfo();

    public abstract UserDataDao getAudioFormat();

    // The names the callers use. One DAO class holds the queries of several tables, so several
    // names return the same class: Book (BookDao), User (UserDao), Bookmark (BookmarkDao), Track
    // and PlayDurationEvent (PlaybackDao), MessageEvent, PendingOrder, RateApp and UserBookReview
    // (UserDataDao), UserBook, UserBookWAL, BookmarksWAL and DownloadableFile (UserBookWalDao).
    public abstract BookDao bookDao();

    public abstract BookDao books();

    public abstract BookDao bookQueries();

    public abstract BookDao libraryQueries();

    public abstract BookDao progressDao();

    public abstract UserDao userDao();

    public abstract BookmarkDao bookmarkDao();

    public abstract PlaybackDao playbackDao();

    public abstract PlaybackDao trackDao();

    public abstract UserDataDao userDataDao();

    public abstract UserDataDao pendingDataDao();

    public abstract UserBookWalDao userBookWalDao();

    public abstract UserBookWalDao baseDao();

}
