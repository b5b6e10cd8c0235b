/*
 * Decorator over an AppDatabase that forwards every DAO getter and withTransaction to the delegate
 * unchanged. It also offers three static factories that wrap a Source in a ThrottledFlow of mode
 * 0, 1 or 2. It keeps no state besides the delegate, so everything returned comes straight from
 * it.
 */
package app.coroutine;

import runtime.KotlinArrays;
import kotlin.coroutines.Continuation;
import app.database.AppDatabase;
import app.flow.ThrottledFlow;
import app.source.Source;
import app.storage.BookDao;
import app.storage.BookmarkDao;
import app.storage.PlaybackDao;
import app.storage.UserBookWalDao;
import app.storage.UserDao;
import app.storage.UserDataDao;

public final class ThrottledFlows implements AppDatabase {
    public final AppDatabase delegate;

    public ThrottledFlows(AppDatabase appDatabase) {
        KotlinArrays.requireNotNull(appDatabase, "delegate");
        this.delegate = appDatabase;
    }

    /**
     * The three factories differ only in the mode int given to ThrottledFlow; each call builds a
     * new flow over the source passed in.
     */
    public static ThrottledFlow withModeZero(Source source) {
        return new ThrottledFlow(source, 0);
    }

    public static ThrottledFlow withModeOne(Source source) {
        return new ThrottledFlow(source, 1);
    }

    public static ThrottledFlow withModeTwo(Source source) {
        return new ThrottledFlow(source, 2);
    }

    @Override
    public final UserBookWalDao walDao() {
        return this.delegate.walDao();
    }

    @Override
    public final BookmarkDao bookmarkDao() {
        return this.delegate.bookmarkDao();
    }

    @Override
    public final UserDataDao userDataDao() {
        return this.delegate.userDataDao();
    }

    /**
     * syncWalDao, pendingWalDao and archiveWalDao all return UserBookWalDao, yet each calls its
     * own like-named delegate method. Crossing two of them would still compile, but callers would
     * get a different DAO.
     */
    @Override
    public final UserBookWalDao syncWalDao() {
        return this.delegate.syncWalDao();
    }

    @Override
    public final BookDao bookDao() {
        return this.delegate.bookDao();
    }

    @Override
    public final UserDao userDao() {
        return this.delegate.userDao();
    }

    @Override
    public final PlaybackDao playbackDao() {
        return this.delegate.playbackDao();
    }

    @Override
    public final UserDataDao settingsDataDao() {
        return this.delegate.settingsDataDao();
    }

    @Override
    public final UserBookWalDao pendingWalDao() {
        return this.delegate.pendingWalDao();
    }

    @Override
    public final UserBookWalDao archiveWalDao() {
        return this.delegate.archiveWalDao();
    }

    @Override
    public final Object withTransaction(boolean z, WriteTransactionCoroutine writeTransactionCoroutine, Continuation continuation) {
        return this.delegate.withTransaction(z, writeTransactionCoroutine, continuation);
    }

    @Override
    public final PlaybackDao playbackHistoryDao() {
        return this.delegate.playbackHistoryDao();
    }

    @Override
    public final UserDataDao statsDataDao() {
        return this.delegate.statsDataDao();
    }

    @Override
    public final UserDataDao cacheDataDao() {
        return this.delegate.cacheDataDao();
    }
}
