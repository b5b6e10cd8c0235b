package app.database

import adapters.TrackerAdapter
import app.cash.sqldelight.async.coroutines.synchronous
import columns.ExtraAdapters
import app.coroutine.Migration
import databaseimpl.StreamFactoryImpl
import io.sentry.r3_2

class DatabaseHolder(
    contextHolder: ContextHolder,
    migrations: List<Migration>,
) {
    @JvmField
    val database: StreamFactoryImpl

    @JvmField
    val databaseAlias: StreamFactoryImpl

    init {
        val schema = SqlDriverFactory.synchronous()
        // Each migration becomes a callback keyed by its afterVersion, and the order of the list
        // is kept.
        val callbacks = migrations.map { migration ->
            z5.a_2(migration.version, migration::migrate)
        }.toTypedArray()
        val callback = DatabaseConfigurator(schema, callbacks)
        val configuration = a5.d_2(contextHolder.context, "blackstone.db", callback, false, false)
        // The configuration is passed through Sentry's SQLite integration before the driver is
        // built on it.
        val openHelper = io.sentry.android.sqlite.SentrySupportSQLiteOpenHelper.create(
            androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory().create(configuration),
        )
        val driver = a6.i_2(openHelper)
        val entryAdapter = android.support.v4.media.p_2().apply {
            a = ColumnAdapters.listAdapter
            b = ColumnAdapters.stateAdapter
            c = ColumnAdapters.defaultAdapter
            d = ColumnAdapters.defaultAdapter
            e = ColumnAdapters.listAdapter
            f = ColumnAdapters.listAdapter
            g = ColumnAdapters.defaultAdapter
            h = ColumnAdapters.dateAdapter
        }
        val eventAdapter = r3_2()
        val defaultFirst = SelectingAdapter(ColumnAdapters.defaultAdapter, 0)
        val defaultSecond = SelectingAdapter(ColumnAdapters.defaultAdapter, 1)
        val keyCombined = CombinedAdapter(
            ColumnAdapters.keyAdapter,
            ColumnAdapters.defaultAdapter,
            ColumnAdapters.defaultAdapter,
            0,
        )
        val pairCombined = CombinedAdapter(
            ExtraAdapters.pairAdapter,
            ColumnAdapters.stateAdapter,
            ExtraAdapters.valueAdapter,
            1,
        )
        val trackerAdapter = TrackerAdapter().apply {
            stateAdapter = ColumnAdapters.stateAdapter
            dateAdapter = ColumnAdapters.dateAdapter
            typeAdapter = ColumnAdapters.typeAdapter
            statusAdapter = ColumnAdapters.statusAdapter
            mediaAdapter = ColumnAdapters.mediaAdapter
            nextAdapter = ColumnAdapters.nextAdapter
            torrentAdapter = ColumnAdapters.torrentAdapter
        }
        val valueThird = SelectingAdapter(ExtraAdapters.valueAdapter, 2)
        val valueFourth = SelectingAdapter(ExtraAdapters.valueAdapter, 3)
        // StreamFactoryImpl takes its adapters by position, so this order must match its
        // constructor. The same base adapter appears in several slots, told apart by the index
        // given to SelectingAdapter or CombinedAdapter.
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
        // Points to the same instance as database, so both fields share one driver and one set of
        // adapters.
        databaseAlias = database
    }
}
