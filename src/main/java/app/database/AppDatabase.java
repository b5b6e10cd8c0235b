package app.database;

import app.data.query.ApiPurchaseRequest;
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
public interface AppDatabase extends ApiPurchaseRequest {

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

}
