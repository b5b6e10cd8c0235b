package app.database

import databaseimpl.MigrateSchema
import app.data.db.PlayDurationSplitter as PrimaryLegacySchema
import app.database2.RangeProcessor as SecondaryLegacySchema
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.SqlDriver

/**
 * Two-stage schema upgrade from startDelay to endDelay: the legacy schema of the plan up to its
 * last version, then the merged schema.
 */
class DatabaseSetup(
    @JvmField val startDelay: Long,
    @JvmField val endDelay: Long,
    @JvmField val driver: SqlDriver,
    @JvmField val callbacks: Array<out AfterVersion>,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val start = startDelay
        // Versions below the legacy schema's last one are migrated by that schema first.
        if (start < SqlDriverFactory.SHORT_DELAY) {
            // Any ordinal other than 0 or 1 throws here, before any migration runs.
            val legacyEnd = minOf(endDelay, SqlDriverFactory.SHORT_DELAY)
            when (mm.h_2.V().ordinal) {
                0 -> PrimaryLegacySchema(start, legacyEnd, driver, callbacks).split()
                1 -> SecondaryLegacySchema(start, legacyEnd, driver, callbacks).invoke()
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Runs whether or not the legacy stage ran. Callbacks are copied before being handed over.
        MigrateSchema(
            maxOf(startDelay, SqlDriverFactory.SHORT_DELAY),
            endDelay,
            driver,
            callbacks.copyOf(),
        ).invoke()
    }
}
