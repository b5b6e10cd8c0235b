/*
 * One query object that stands for one of four fixed SQL queries, chosen by the variant set in
 * each constructor. Variant 0 looks up DownloadableFile rows by a list of ids. Variant 1 looks up
 * RateApp by user id. Variant 2 lists Tracks for one book SKU in sort order. Variant 3 collects
 * downloadable file ids for a list of SKUs. execute runs the matching SQL on the DAO's driver,
 * binding param through a callback that receives this object. The listener methods watch the table
 * that query reads, and toString names the query.
 */
package app.storage;

import app.core.SwitchFunction;
import app.data.db.ExecResult;
import app.data.listener.QueryListener;
import app.cash.sqldelight.TransacterImpl;
import app.data.query.BaseQuery;
import app.data.query.ResultMapper;
import app.di.DispatchLambda;
import app.exec.DatabaseDriver;
import java.util.ArrayList;
import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

public final class GuardContinuation extends BaseQuery {
    // Selects which of the four queries this instance represents
    public final int variant;
    /**
     * Typed as TransacterImpl, but each branch casts it back to the DAO type its constructor took,
     * so the variant and the DAO type always agree.
     */
    public final TransacterImpl dao;
    /**
     * Holds a single String key for variants 1 and 2 and an ArrayList of keys for variants 0 and
     * 3; execute casts it according to the variant.
     */
    public final Object param;

    /**
     * Variant 2: the Track rows for one book SKU, mapped by a CursorRowMapper.
     */
    public GuardContinuation(PlaybackDao playbackDao, String str, CursorRowMapper cursorRowMapper) {
        super(cursorRowMapper);
        this.variant = 2;
        // Only this constructor rejects a null key; variant 1 accepts a null user id.
        Intrinsics.checkNotNullParameter(str, "bookProductSku");
        this.dao = playbackDao;
        this.param = str;
    }

    /**
     * Variant 1: the RateApp row for one user id.
     */
    public GuardContinuation(UserDataDao userDataDao, String str, DispatchLambda dispatchLambda) {
        super(dispatchLambda);
        this.variant = 1;
        this.dao = userDataDao;
        this.param = str;
    }

    /**
     * Variant 3: downloadable file ids for a list of book SKUs.
     */
    public GuardContinuation(PlaybackDao playbackDao, ArrayList arrayList, QueryState queryState) {
        super(queryState);
        this.variant = 3;
        this.dao = playbackDao;
        this.param = arrayList;
    }

    /**
     * Variant 0: DownloadableFile rows for a list of ids.
     */
    public GuardContinuation(UserBookWalDao userBookWalDao, ArrayList arrayList, CursorMapper cursorMapper) {
        super(cursorMapper);
        this.variant = 0;
        this.dao = userBookWalDao;
        this.param = arrayList;
    }

    @Override
    public ExecResult execute(ResultMapper mapper) {
        switch (this.variant) {
            case 0: {
                // The IN list gets as many placeholders as param holds, so the SQL text differs
                // with the list size.
                String placeholders = TransacterImpl.placeholders(((Collection) this.param).size());
                // The identifier is null, and the parameter count equals the list size, e.g. 3 ids
                // give 3 bound parameters.
                return ((DatabaseDriver) ((UserBookWalDao) this.dao).database).executeQuery(null, "SELECT DownloadableFile.id, DownloadableFile.md5, DownloadableFile.sizeInBytes FROM DownloadableFile WHERE id IN " + placeholders, mapper, ((Collection) this.param).size(), new SwitchFunction(23, this));
            }
            case 1: {
                // Fixed SQL text with a fixed integer identifier and exactly one parameter, the
                // user id.
                return ((DatabaseDriver) ((UserDataDao) this.dao).database).executeQuery(Integer.valueOf(170981116), "SELECT `RateApp`.`id`, `RateApp`.`dialogShowedAt`, `RateApp`.`doNotShowAgain`, `RateApp`.`userId` FROM RateApp WHERE userId = ?", mapper, 1, new SwitchFunction(28, this));
            }
            case 2: {
                // Rows arrive in ascending sortOrderAsc order, and the columns are listed in the
                // order CursorRowMapper reads them.
                return ((DatabaseDriver) ((PlaybackDao) this.dao).database).executeQuery(Integer.valueOf(-1011249137), "SELECT Track.bookProductSku, Track.systemName, Track.userFacingName, Track.playTime, Track.license, Track.sortOrderAsc, Track.downloadableFileId, Track.lastTimeSynced FROM Track WHERE bookProductSku = ? ORDER BY sortOrderAsc ASC", mapper, 1, new SwitchFunction(29, this));
            }
            default: {
                PlaybackDao playbackDao = (PlaybackDao) this.dao;
                String placeholders = TransacterImpl.placeholders(((Collection) this.param).size());
                DatabaseDriver databaseDriver = (DatabaseDriver) playbackDao.database;
                // Same sizing rule as variant 0, but the binder is a LambdaDispatch rather than a
                // SwitchFunction.
                String str = "SELECT downloadableFileId FROM Track WHERE bookProductSku IN " + placeholders;
                Collection list = (Collection) this.param;
                return databaseDriver.executeQuery(null, str, mapper, list.size(), new LambdaDispatch(0, this));
            }
        }
    }

    @Override
    public void addListener(QueryListener listener) {
        // Registers the listener on the single table the query reads; variants 2 and 3 both watch
        // Track.
        switch (this.variant) {
            case 0: {
                ((DatabaseDriver) ((UserBookWalDao) this.dao).database).addListener(new String[]{"DownloadableFile"}, listener);
                return;
            }
            case 1: {
                ((DatabaseDriver) ((UserDataDao) this.dao).database).addListener(new String[]{"RateApp"}, listener);
                return;
            }
            case 2: {
                ((DatabaseDriver) ((PlaybackDao) this.dao).database).addListener(new String[]{"Track"}, listener);
                return;
            }
            default: {
                ((DatabaseDriver) ((PlaybackDao) this.dao).database).addListener(new String[]{"Track"}, listener);
                return;
            }
        }
    }

    @Override
    public void removeListener(QueryListener listener) {
        // Checks for a null listener, then unregisters it from the same table name used in
        // addListener, so the two table names must stay in step.
        switch (this.variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(listener, "listener");
                ((DatabaseDriver) ((UserBookWalDao) this.dao).database).removeListener(new String[]{"DownloadableFile"}, listener);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(listener, "listener");
                ((DatabaseDriver) ((UserDataDao) this.dao).database).removeListener(new String[]{"RateApp"}, listener);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(listener, "listener");
                ((DatabaseDriver) ((PlaybackDao) this.dao).database).removeListener(new String[]{"Track"}, listener);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(listener, "listener");
                ((DatabaseDriver) ((PlaybackDao) this.dao).database).removeListener(new String[]{"Track"}, listener);
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Each label is the query file and query name this variant stands for.
        switch (this.variant) {
            case 0: 
                return "DownloadableFile.sq:findAllByIds";
            case 1: 
                return "RateApp.sq:findByUserId";
            case 2: 
                return "Track.sq:findAllByBookProductIdSorted";
            default: 
                return "Track.sq:findAllDownloadableFileIdsByBookProductIds";
        }
    }
}
