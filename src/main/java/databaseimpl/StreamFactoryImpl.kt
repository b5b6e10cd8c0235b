package databaseimpl

import app.cash.sqldelight.SuspendingTransacterImpl
import app.cash.sqldelight.db.SqlDriver
import app.database.AppDatabase
import app.database.BookAdapter
import app.database.BookmarkAdapter
import app.database.DbHandleHolder
import app.database.StoreHolder
import app.database.UserAdapter
import app.storage.BookDao
import app.storage.BookmarkDao
import app.storage.PlaybackDao
import app.storage.UserBookWalDao
import app.storage.UserDao
import app.storage.UserDataDao

/**
 * The app's database over one driver: one query object per table, each built with its table's
 * column adapters (the constructor takes them in the tables' alphabetical order, as
 * DatabaseHolder passes them). The DAO classes hold the statements of several tables, so the
 * instance handed out is the one built for the table the caller's statements touch.
 */
class StreamFactoryImpl(
    driver: SqlDriver,
    bookAdapter: BookAdapter,
    bookmarkAdapter: BookmarkAdapter,
    messageEventAdapter: DbHandleHolder,
    pendingOrderAdapter: DbHandleHolder,
    playDurationEventAdapter: StoreHolder,
    rateAppAdapter: DbHandleHolder,
    trackAdapter: StoreHolder,
    userAdapter: UserAdapter,
    userBookReviewAdapter: DbHandleHolder,
) : SuspendingTransacterImpl(driver), AppDatabase {
    private val bookQueries = BookDao(driver, bookAdapter)
    private val bookmarkQueries = BookmarkDao(driver, bookmarkAdapter)
    private val messageEventQueries = UserDataDao(driver, messageEventAdapter)
    private val pendingOrderQueries = UserDataDao(driver, pendingOrderAdapter)
    private val playDurationEventQueries = PlaybackDao(driver, playDurationEventAdapter)
    private val rateAppQueries = UserDataDao(driver, rateAppAdapter)
    private val trackQueries = PlaybackDao(driver, trackAdapter)
    private val userQueries = UserDao(driver, userAdapter)
    private val userBookReviewQueries = UserDataDao(driver, userBookReviewAdapter)

    // UserBook, UserBookWAL, BookmarksWAL and DownloadableFile have no column adapters: one
    // instance serves the four.
    private val walQueries = UserBookWalDao(driver)

    override fun getDownloadState(): UserBookWalDao = walQueries
    override fun getSyncStatus(): UserBookWalDao = walQueries
    override fun getCoverInfo(): UserBookWalDao = walQueries
    override fun getDetailInfo(): UserBookWalDao = walQueries
    override fun getPlaybackState(): BookDao = bookQueries
    override fun getChapterInfo(): UserDao = userQueries
    override fun getMediaInfo(): BookmarkDao = bookmarkQueries
    override fun getFileInfo(): PlaybackDao = playDurationEventQueries
    override fun getBookmarkInfo(): PlaybackDao = trackQueries
    override fun getStatsInfo(): UserDataDao = messageEventQueries
    override fun getProgressInfo(): UserDataDao = pendingOrderQueries
    override fun getPrimaryInfo(): UserDataDao = rateAppQueries
    override fun getAudioFormat(): UserDataDao = userBookReviewQueries

    override fun bookDao(): BookDao = bookQueries
    override fun books(): BookDao = bookQueries
    override fun bookQueries(): BookDao = bookQueries
    override fun libraryQueries(): BookDao = bookQueries
    override fun progressDao(): BookDao = bookQueries
    override fun userDao(): UserDao = userQueries
    override fun bookmarkDao(): BookmarkDao = bookmarkQueries

    /** PlayDurationEvent statements (listening time). */
    override fun playbackDao(): PlaybackDao = playDurationEventQueries

    /** Track statements. */
    override fun trackDao(): PlaybackDao = trackQueries

    /** UserBookReview, RateApp and MessageEvent statements (the last two use no adapter of theirs
     *  that differs: RateApp's timestamp adapter is UserBookReview's, MessageEvent binds raw values). */
    override fun userDataDao(): UserDataDao = userBookReviewQueries

    /** PendingOrder statements. */
    override fun pendingDataDao(): UserDataDao = pendingOrderQueries

    override fun userBookWalDao(): UserBookWalDao = walQueries
    override fun baseDao(): UserBookWalDao = walQueries
}
