/*
 * Opens the blackstone.db SQLite database and builds the StreamFactoryImpl on it. The synchronous
 * form of SqlDriverFactory's schema and one AfterVersion per migration go into
 * DatabaseConfigurator, which serves as the open helper's callback. The framework helper, wrapped
 * for Sentry, then backs an AndroidSqliteDriver. Column adapters built from SyncStatus and
 * TimeConverters are passed in with the driver, and both fields end up holding the same instance.
 */
package app.database

import app.cash.sqldelight.async.coroutines.synchronous
import time.TimeConverters
import app.coroutine.Migration
import databaseimpl.StreamFactoryImpl
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.cash.sqldelight.db.AfterVersion

class DatabaseHolder(
    contextHolder: ContextHolder,
    migrations: List<Migration>,
) {
    @JvmField
    val database: StreamFactoryImpl

    @JvmField
    val databaseAlias: StreamFactoryImpl

    init {
        // SqlDriverFactory returns async results; synchronous() awaits them so the open helper's
        // blocking callback can create and migrate the database.
        val schema = SqlDriverFactory.synchronous()
        // The callbacks keep the order of migrations, and each runs after the upgrade reaches its
        // migration.version.
        val callbacks = migrations.map { migration ->
            AfterVersion(migration.version, migration::migrate)
        }.toTypedArray()
        val callback = DatabaseConfigurator(schema, callbacks)
        // The two false flags keep the file out of the no-backup directory and disallow data loss
        // on recovery.
        val configuration = SupportSQLiteOpenHelper.Configuration(contextHolder.context, "blackstone.db", callback, false, false)
        val openHelper = io.sentry.android.sqlite.SentrySupportSQLiteOpenHelper.create(
            androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory().create(configuration),
        )
        val driver = AndroidSqliteDriver(openHelper)
        val entryAdapter = BookAdapter(
            runtimeAdapter = SyncStatus.STATE_6,
            numberInSeriesAdapter = SyncStatus.STATE_3,
            purchaseDateAdapter = SyncStatus.STATE_0,
            releaseDateAdapter = SyncStatus.STATE_0,
            resumeTrackPositionAdapter = SyncStatus.STATE_6,
            totalDurationToTrackPositionAdapter = SyncStatus.STATE_6,
            resumeDateAdapter = SyncStatus.STATE_0,
            ebookProgressAdapter = SyncStatus.STATE_2,
        )
        val eventAdapter = BookmarkAdapter(TimeConverters.durationConverter)
        val defaultFirst = DbHandleHolder(SyncStatus.STATE_0, 0)
        val defaultSecond = DbHandleHolder(SyncStatus.STATE_0, 1)
        val keyCombined = StoreHolder(
            SyncStatus.STATE_10,
            SyncStatus.STATE_0,
            SyncStatus.STATE_0,
            0,
        )
        val pairCombined = StoreHolder(
            TimeConverters.millisConverter,
            SyncStatus.STATE_3,
            TimeConverters.durationConverter,
            1,
        )
        val trackerAdapter = UserAdapter(
            creditsAdapter = SyncStatus.STATE_3,
            playSpeedAdapter = SyncStatus.STATE_2,
            lockScreenControlAdapter = SyncStatus.STATE_5,
            lastLibrarySortAdapter = SyncStatus.STATE_4,
            runtimeFilterAdapter = SyncStatus.STATE_8,
            progressFilterAdapter = SyncStatus.STATE_7,
            storageFilterAdapter = SyncStatus.STATE_9,
        )
        val valueThird = DbHandleHolder(TimeConverters.durationConverter, 2)
        val valueFourth = DbHandleHolder(TimeConverters.durationConverter, 3)
        // Arguments bind by position and several share a type (four DbHandleHolder, two
        // StoreHolder), so a reordering still compiles but swaps adapters.
        database = StreamFactoryImpl(
            driver,
            entryAdapter,
            eventAdapter,
            defaultFirst,
            defaultSecond,
            keyCombined,
            valueThird,
            pairCombined,
            trackerAdapter,
            valueFourth,
        )
        // Holds the same reference, not a second database.
        databaseAlias = database
    }
}
